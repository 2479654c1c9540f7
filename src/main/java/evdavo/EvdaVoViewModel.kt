/*
 * Holds the smart plug list screen's state and hands each user action to a job object launched in
 * viewModelScope; the jobs read and write this class's internal flows directly. _uiState carries
 * the plug list, a loading flag and a single error, and selectedPlug holds the plug whose settings
 * are open. events and _settingsErrorFlow carry one-off signals that are not replayed. The init
 * block loads the plugs once through fetchPlugs and stores either the items or an error. Writes to
 * state go through compare-and-set retry loops, so concurrent jobs keep each other's changes.
 */
package evdavo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.selvozo.models.Smartplug
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.repository.PanelLoadState
import app.repository.PanelService
import reflection.cache.ReviewPromptingCache
import app.dashboard.TrackingCallback
import domain.core.TrackMiniAppEventUseCase

class EvdaVoViewModel(
    internal val panelRepository: PanelService,
    internal val trackingUtil: TrackingCallback,
    reviewPromptingCache: ReviewPromptingCache,
    internal val settings: TrackMiniAppEventUseCase
) :
    ViewModel() {

    /**
     * Starts in the loading state, so the screen shows loading until the fetch in init stores
     * items or an error.
     */
    internal val _uiState = MutableStateFlow(
        EvdaVoUiState(isLoading = true)
    )

    /**
     * Exposes _uiState as a read-only type; jobs in this module write through the internal
     * _uiState instead.
     */
    val uiStateView: StateFlow<EvdaVoUiState> =
        _uiState

    /**
     * Has no replay and one buffer slot: tryEmit fails once the slot is full, and with no
     * collector the event is lost.
     */
    val events = MutableSharedFlow<SmartplugListEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * Stays null until ItemClickJob stores the plug being opened; the rename job updates its label
     * and loading flag.
     */
    internal val selectedPlug: MutableStateFlow<SmartPlugItemModel?> =
        MutableStateFlow(null)

    /**
     * Has no buffer and no replay, so emit suspends until every collector has taken the value and
     * drops it when there is none; null clears a shown error.
     */
    internal val _settingsErrorFlow = MutableSharedFlow<LoadState?>(
        replay = 0,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    val settingsErrorFlow: SharedFlow<LoadState?> = _settingsErrorFlow.asSharedFlow()

    internal fun onItemClick(item: SmartPlugItemModel) {
        viewModelScope.launch {
            ItemClickJob(this@EvdaVoViewModel, item).run()
        }
    }

    internal fun onSettingsErrorShown() {
        viewModelScope.launch {
            SettingsErrorShownJob(this@EvdaVoViewModel).run()
        }
    }

    internal fun onErrorMessageShown() {
        viewModelScope.launch {
            ErrorMessageShownJob(this@EvdaVoViewModel).run()
        }
    }

    internal fun onSmartPlugChecked(checked: Boolean, item: SmartPlugItemModel) {
        viewModelScope.launch {
            SmartPlugCheckedJob(
                checked = checked,
                viewModel = this@EvdaVoViewModel,
                plug = item
            ).run()
        }
    }

    internal fun changeSmartPlugName(item: SmartPlugItemModel, newName: String) {
        viewModelScope.launch {
            ChangeSmartPlugNameJob(this@EvdaVoViewModel, item, newName).run()
        }
    }

    init {
        reviewPromptingCache.promptGooglePlayReview()
        viewModelScope.launch {
            // A single fetch: on success the items are stored, and on failure NoInternet becomes
            // LoadState.NoInternet while every other error becomes FetchFailure; isLoading is
            // cleared in both cases.
            when (val result = panelRepository.dataSource.getSmartPlugStatus()) {
                is ApiResult.Success -> {
                    val plugs = result.value

                    while (true) {
                        val currentState = _uiState.value
                        // The plugs are mapped again whenever the state changed meanwhile
                        val fetchedPlugs = fetchPlugs(plugs)
                        if (
                            _uiState.compareAndSet(
                                currentState,
                                currentState.copy(items = fetchedPlugs, isLoading = false)
                            )
                        ) {
                            break
                        }
                    }
                }

                is ApiResult.Failure -> {
                    while (true) {
                        val currentState = _uiState.value
                        if (_uiState.compareAndSet(
                                currentState, currentState.copy(
                                    error = if (result.error is PanelLoadState.NoInternet) LoadState.NoInternet else LoadState.FetchFailure,
                                    isLoading = false
                                )
                            )
                        ) {
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes the first status value as the timeZone of every plug, and the first panelFlow value
     * for settings access. Access is false when that result is a failure, its field is null, or
     * the flow ends empty. first() suspends until status emits. Null ids and serials become empty
     * strings, and each item starts with loading off and statusChanged false.
     */
    internal suspend fun fetchPlugs(plugs: List<Smartplug>): List<SmartPlugItemModel> {
        val dataSource = panelRepository.dataSource
        val panelStatus = dataSource.status.first()
        val hasAccess = dataSource.panelFlow
            .map { result -> result.getOrNull()?.hasAccessTo?.smartplugSettings }
            .firstOrNull() ?: false
        val fetchedPlugs =
            plugs.map {
                SmartPlugItemModel(
                    itemId = it.id.orEmpty(),
                    serial = it.serialNo.orEmpty(),
                    smartplugStatus = it.smartplugStatus,
                    label = it.label,
                    smartplugType = it.smartplugType,
                    isLoading = false,
                    timestamp = it.lastChanged,
                    timeZone = panelStatus,
                    hasSettingsAccess = hasAccess,
                    statusChanged = false
                )
            }
        return fetchedPlugs
    }

    /**
     * Applies the same isLoading value to every item and leaves the error as it is.
     */
    internal fun setAllPlugsLoadingState(isLoading: Boolean) {
        while (true) {
            val currentState = _uiState.value
            if (
                _uiState.compareAndSet(
                    currentState,
                    currentState.copy(
                        items = currentState.items.map {
                            it.copy(isLoading = isLoading)
                        }
                    )
                )
            ) {
                break
            }
        }
    }

    /**
     * Swaps in the given plug for every item with the same itemId; when none matches, the list is
     * unchanged.
     */
    internal fun replacePlug(plug: SmartPlugItemModel) {
        while (true) {
            val currentState = _uiState.value
            if (
                _uiState.compareAndSet(
                    currentState,
                    currentState.copy(
                        items = currentState.items.map {
                            if (it.itemId == plug.itemId) plug.copy() else it
                        }
                    )
                )
            ) {
                break
            }
        }
    }

    /**
     * Sets the matching item's isLoading flag to isChecked and clears any error in the same write.
     */
    internal fun setPlugChecked(plug: SmartPlugItemModel, isChecked: Boolean) {
        while (true) {
            val currentState = _uiState.value

            if (
                _uiState.compareAndSet(
                    currentState,
                    currentState.copy(
                        items = currentState.items.withPlugChecked(plug.itemId, isChecked),
                        error = null
                    )
                )
            ) {
                break
            }
        }
    }

    /**
     * Sets isLoading only on items whose itemId matches; all other items are kept as they are.
     */
    private fun List<SmartPlugItemModel>.withPlugChecked(
        itemId: String,
        isChecked: Boolean
    ): List<SmartPlugItemModel> {
        return map {
            if (it.itemId == itemId) it.copy(isLoading = isChecked) else it
        }
    }
}
