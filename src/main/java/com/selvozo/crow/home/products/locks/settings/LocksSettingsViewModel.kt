/*
 * Holds the lock order shown on the settings screen and the live app setting behind its visibility
 * toggle. Orders start from the default ordering, and each value is persisted by OrderSaver while
 * the view model lives. The preference value is the liveAppMode of the settings looked up for
 * defaultLock.
 */
package com.selvozo.crow.home.products.locks.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map as mapFlow
import androidx.lifecycle.viewModelScope
import com.selvozo.models.Lock
import com.selvozo.models.LockOrdering
import com.selvozo.models.product.ProductType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import preferences.LiveAppPreferences
import preferences.LiveAppSettings
import app.repository.LocksRepository

class LocksSettingsViewModel @AssistedInject constructor(
    @Assisted defaultOrdering: LockOrdering,
    @Assisted internal val locks: List<Lock>,
    internal val liveAppPreferences: LiveAppPreferences,
    val orderStore: LocksRepository
) : ViewModel() {

    @AssistedFactory
    interface Factory {
        fun create(defaultOrdering: LockOrdering, locks: List<Lock>): LocksSettingsViewModel
    }

    /**
     * A default ordering whose lockList is null starts as an empty list.
     */
    internal val mutableOrders: MutableStateFlow<List<Lock>> =
        MutableStateFlow(defaultOrdering.lockList ?: emptyList())

    val orders: StateFlow<List<Lock>> = mutableOrders.asStateFlow()

    internal val preferencesLiveData: MutableLiveData<LiveAppSettings> =
        MutableLiveData(liveAppPreferences.settingsFor(defaultLock))

    /**
     * PreferenceSelector reduces each settings value to its liveAppMode, which lockListVisible
     * then reads as a Boolean.
     */
    val preferenceValue: LiveData<Any?> =
        preferencesLiveData.map(PreferenceSelector)

    /** Whether the locks show on the home screen, as the screen's toggle reads it. */
    val lockListVisible: Flow<Boolean> = preferenceValue.asFlow().mapFlow { it as Boolean }

    init {
        // A StateFlow hands its current value to a new collector, so the starting order is saved
        // at once. Equal successive values are not emitted again, and collection stops when
        // viewModelScope is cancelled as the view model is cleared.
        viewModelScope.launch { mutableOrders.collect(OrderSaver(this@LocksSettingsViewModel)) }
    }

    companion object {
        /**
         * The key passed to settingsFor when the preference LiveData is first filled.
         */
        val defaultLock = ProductType.Lock(emptyList(), false)
    }
}
