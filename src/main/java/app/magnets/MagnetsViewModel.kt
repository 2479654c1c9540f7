/*
 * Drives the doors-and-windows screen: one MutableStateFlow holds loading, entrances, selected
 * room and error, exposed read-only through stateFlow. loadDoorsAndWindows fills that state from
 * the use case. openChimeSettings checks the room and the panel's armed status before sending a
 * one-shot event on actions. An error set by either stays until onErrorShown clears it, and
 * ArmedStatusFlow turns panel statuses into the armed flags used by that check.
 */
package app.magnets

import kotlinx.coroutines.flow.map

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardCategory
import app.flow.nonNullValues
import app.repository.PanelService
import com.selvozo.crow.home.products.doorswindows.chime.ChimeError
import com.selvozo.models.Login
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.RoomEntrances
import com.selvozo.models.isArmedOrPartiallyArmed
import domain.core.GetDoorsAndWindowsUseCase
import domain.core.TrackMiniAppEventUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import reflection.cache.ReviewPromptingCache
import result.ApiResult

class MagnetsViewModel(
    reviewPromptingCache: ReviewPromptingCache,
    panelRepository: PanelService,
    login: Login,
    private val panelSource: GetDoorsAndWindowsUseCase,
    internal val eventTracker: TrackMiniAppEventUseCase,
) : ViewModel() {

    val customerServiceNumber: String = login.customerServiceNumber

    private val state = MutableStateFlow(MagnetsUiState())
    val stateFlow = state.asStateFlow()

    /**
     * Each sent event reaches just one receiver, unlike the state flow, so it suits one-time
     * navigation.
     */
    val actions = Channel<ChimeSettingsState.OpenChimeSettings>(Channel.BUFFERED)

    /**
     * Emits true while the panel status is armed or partially armed; openChimeSettings reads only
     * its first value.
     */
    private val armedFlow: ArmedStatusFlow = ArmedStatusFlow(panelRepository.dataSource.panelStatus.nonNullValues())
    internal val statusFlow = panelRepository.dataSource.panelFlow.map { it.getOrNull() }

    init {
        // Runs once per view model instance, at construction.
        reviewPromptingCache.promptGooglePlayReview()
    }

    fun loadDoorsAndWindows() {
        viewModelScope.launch {
            // The loading flag is set before the fetch so the screen can show progress while
            // panelSource runs.
            state.update { currentState ->
                currentState.copy(isLoading = true)
            }

            // the fetch is repeated whenever the state changed in the meantime
            state.update { currentState ->
                when (val result = panelSource()) {
                    is ApiResult.Success -> {
                        // Success replaces the entrances and clears any earlier error.
                        currentState.copy(
                            isLoading = false,
                            houseEntrances = result.value,
                            error = null,
                        )
                    }

                    is ApiResult.Failure -> {
                        // On failure the previous houseEntrances stay in state; only connection
                        // problems get their own error, and all others map to Generic.
                        when (result.error) {
                            is ApiError.ConnectionProblem -> {
                                currentState.copy(
                                    isLoading = false,
                                    error = MagnetsUiError.ConnectionProblem,
                                )
                            }

                            else -> {
                                currentState.copy(
                                    isLoading = false,
                                    error = MagnetsUiError.Generic,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    fun openChimeSettings(
        roomEntrances: RoomEntrances?,
        magnet: EntranceDevice,
    ) {
        viewModelScope.launch {

            // Without a room no event is sent, and the user sees a general chime error instead.
            if (roomEntrances == null) {
                state.update { currentState ->
                    currentState.copy(
                        isLoading = false,
                        error = MagnetsUiError.Error(ChimeError.GENERAL),
                    )
                }
                return@launch
            }

            // first() suspends until one status arrives and then stops collecting, so the check
            // uses the current status rather than watching it.
            val isArmed = armedFlow.first()
            if (isArmed) {
                state.update { currentState ->
                    currentState.copy(
                        error = MagnetsUiError.Error(ChimeError.SYSTEM_ARMED),
                        isLoading = false,
                    )
                }
                return@launch
            }

            // Reached only when a room is given and the panel is neither armed nor partially
            // armed.
            actions.trySend(
                ChimeSettingsState.OpenChimeSettings(
                    room = roomEntrances,
                    device = magnet,
                ),
            )
        }
    }

    /** The shown error is cleared. */
    fun onErrorShown() {
        // Other fields are kept, and update retries the copy if the state changes concurrently.
        state.update { it.copy(error = null) }
    }

    fun setSelectedRoom(roomEntrances: RoomEntrances?) {
        viewModelScope.launch {
            state.update { currentState ->
                currentState.copy(selectedRoom = roomEntrances)
            }
        }
    }

    fun trackOpen() {
        // Launched in viewModelScope, so tracking is cancelled if the view model is cleared first.
        viewModelScope.launch {
            eventTracker.trackOpen(TrackMiniAppEventUseCase.Params(DashboardCategory.DoorsAndWindows))
        }
    }
}

/**
 * Maps each upstream PanelStatus to its armed-or-partially-armed flag, one emission per status in
 * order; each collect starts a new upstream collection.
 */
class ArmedStatusFlow(private val upstream: Flow<PanelStatus>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ArmedStatusCollector(collector))
    }

    class ArmedStatusCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<PanelStatus> {
        override suspend fun emit(value: PanelStatus) {
            collector.emit(value.isArmedOrPartiallyArmed())
        }
    }
}
