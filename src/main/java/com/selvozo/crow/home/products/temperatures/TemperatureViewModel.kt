/*
 * Turns the panel's house temperatures into list states for the screen. Each call to
 * setUpHouseTemperatures, which refresh also uses, collects the panel service's panel flow: every
 * panel first yields a loading state, then a temperature fetch. A successful fetch yields a
 * success state with floor-tagged rooms and any alerts. A failure yields a connection-error,
 * timeout or general-error state, the last carrying a message id. All states go through stateFlow,
 * which uiState exposes without its initial absence.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.data.dto.PanelIDWrapper
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import com.selvozo.models.temperaturealert.TemperatureAlert
import preferences.DemoPreferences as FeatureFlags2
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lanredex.temperature.TemperatureOrderingRepository
import app.flow.nonNullValues
import app.repository.PanelService
import result.ApiResult
import reflection.cache.ReviewPromptingCache
import app.temperaturealert.GetTemperatureAlertsUseCase
import domain.core.TrackMiniAppEventUseCase
import app.ui3.apiErrorMessageId
import app.lanredex.temperature.trackOpenCoroutine

/**
 * reviewPromptingCache is a plain parameter, not a property; it is only used by the init block.
 */
class TemperatureViewModel(
    private val panelRepository: PanelService,
    internal val panelSettings: TemperatureOrderingRepository,
    private val lanreDexRepository: GetTemperatureAlertsUseCase,
    private val login: Login,
    private val featureFlags: FeatureFlags2,
    reviewPromptingCache: ReviewPromptingCache,
    internal val settings:TrackMiniAppEventUseCase,
) : ViewModel() {

    val customerServiceNumber = login.customerServiceNumber

    internal val eventChannel = Channel<TemperatureIntent>(Channel.BUFFERED)
    /**
     * With replay 1 a late collector, such as a recreated screen, gets the latest state at once.
     * DROP_OLDEST means emit never suspends the collecting coroutine. Until the first emission
     * there is nothing to replay, so uiState emits nothing.
     */
    private val stateFlow =
        MutableSharedFlow<TemperatureState?>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    val sharedState = stateFlow

    /** The states the list shows, once the first has been emitted. */
    val uiState = sharedState.filterNotNull()

    /** Loads the house temperatures again (the list's retry and the error dialog's). */
    fun refresh() = setUpHouseTemperatures()

    /** Sends the temperature mini app's open event. */
    suspend fun trackOpen() = coroutineScope { trackOpenCoroutine(this@TemperatureViewModel) }

    init {
        // Runs when the view model is constructed, before any temperatures are loaded.
        reviewPromptingCache.promptGooglePlayReview()
    }

    /**
     * Null until the first setup; kept so the next setup can stop the running collection.
     */
    private var temperaturesJob: Job? = null

    /**
     * Each call cancels the previous collection and starts another that runs until viewModelScope is cleared.
     */
    fun setUpHouseTemperatures() {
        // Without this cancel, a refresh would leave two collections emitting interleaved states
        // into the same stateFlow.
        temperaturesJob?.cancel()
        temperaturesJob = viewModelScope.launch {
            val panelFlow = panelRepository.dataSource.panelFlow.nonNullValues()
            // mapLatest cancels a fetch still in flight when a newer panel arrives, so an older
            // panel's result is not emitted after the newer panel's loading state.
            panelFlow
                .onEach { stateFlow.emit(TemperatureState.LoadingState) }
                .mapLatest {  panelRepository.temperatureApi.getLanreDexTemperatures(PanelIDWrapper(it.panelId))
                }
                .collect { temperatures ->
                    when (temperatures) {
                    is ApiResult.Success -> {
                        val lanreDex = temperatures.value

                        // Alerts are only fetched when temperature notifications are available; a failed fetch yields no alerts.
                        val alerts: List<TemperatureAlert> =
                            if (login.hasTemperatureNotifications() ||
                                featureFlags.isDemoMode()
                            ) {
                                // Only the alerts call moves to the use case's dispatcher; the
                                // emits afterwards run back in the collecting coroutine's context.
                                withContext(lanreDexRepository.dispatcher) {
                                    lanreDexRepository.invoke(null)
                                }.let { result ->
                                    if (result is ApiResult.Success) result.value else emptyList()
                                }

                            } else {
                                // Without notifications and outside demo mode the alert use case
                                // is never called.
                                emptyList()
                            }

                        // Each room gets the key of the floor that contains it as its floor key.
                        val handled = lanreDex.copy(
                            sections = lanreDex.sections.map { floor ->
                                floor.copy(
                                    places = floor.places.map { room ->
                                        room.copy(floorKey = floor.key)
                                    }
                                )
                            }
                        )
                        // The copy with floor keys is emitted, not the raw response: a floor keyed
                        // "f1" holding two rooms gives both rooms floorKey "f1".
                        stateFlow.emit(TemperatureState.SuccessState(handled, alerts))
                    }
                    is ApiResult.Failure -> stateFlow.emit(
                        when (temperatures.error) {
                            is ApiError.ConnectionProblem -> TemperatureState.ConnectionErrorState
                            is ApiError.Timeout -> TemperatureState.TimeoutState
                            else -> TemperatureState.GeneralErrorState(apiErrorMessageId(temperatures.error))
                        }
                    )
                }
            }
        }
    }
}
