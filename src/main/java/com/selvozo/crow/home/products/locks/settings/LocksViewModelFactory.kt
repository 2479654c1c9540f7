/*
 * Adapts the Dagger assisted factory to the saved-state ViewModel factory API, passing on the
 * ordering and lock list fixed at construction.
 */
package com.selvozo.crow.home.products.locks.settings

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.selvozo.models.Lock
import com.selvozo.models.LockOrdering

class LocksViewModelFactory(
    owner: SavedStateRegistryOwner,
    bundle: Bundle?,
    private val factory: LocksSettingsViewModel.Factory,
    private val ordering: LockOrdering,
    private val locks: List<Lock>
) : AbstractSavedStateViewModelFactory(owner, bundle) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Key, requested class and SavedStateHandle are ignored; a LocksSettingsViewModel is
        // always built and cast, unchecked, to the requested type.
        @Suppress("UNCHECKED_CAST")
        return factory.create(
            defaultOrdering = ordering,
            locks = locks
        ) as T
    }
}
