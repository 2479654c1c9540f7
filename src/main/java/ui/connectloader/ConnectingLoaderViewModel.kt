/*
 * Runs a connect attempt and exposes its progress as state. connect() emits a request, which
 * launches the connect call and walks through the loading steps on a timer at the same time. A
 * failure replaces the walk with Error. A success signals successEvents and the shared refresh
 * trigger instead. Both outcomes are tracked.
 */
package ui.connectloader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.tracking.PanelTrackingReporter
import com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared.LoadingStep
import com.selvozo.trackingutils.WifiConnectEvent
import kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import loading.LoadingDelay
import wifi.connect.ConnectParams
import wifi.connect.ConnectToWiFiUseCase

class ConnectingLoaderViewModel(
    private val connector: ConnectParams,
    private val refreshConnectionTrigger: MutableSharedFlow<Unit>,
    private val connectionRepository: ConnectToWiFiUseCase,
    private val loadingDelay: LoadingDelay,
    private val analytics: PanelTrackingReporter,
) : ViewModel() {

    /**
     * A replay of one keeps the last success for late collectors, and DROP_OLDEST means emit never
     * suspends.
     */
    private val successTrigger = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = DROP_OLDEST)

    val successEvents: MutableSharedFlow<Unit> = successTrigger

    private val errorTrigger = MutableSharedFlow<ViewModelAction.Error>(
        replay = 1,
        onBufferOverflow = DROP_OLDEST,
    )

    private val requestTrigger = MutableSharedFlow<ViewModelAction.Request>()

    /**
     * flatMapLatest cancels the running step flow when a newer action arrives, so an error stops
     * the steps and a repeated request restarts them. The launched connect call is not cancelled.
     */
    val state = listOf(errorTrigger, requestTrigger).merge().flatMapLatest { action ->
        when (action) {
            ViewModelAction.Error -> flowOf<ConnectingLoaderState>(ConnectingLoaderState.Error)
            ViewModelAction.Request -> {
                // The request runs independently while the loading steps are shown
                viewModelScope.launch {
                    analytics.track(WifiConnectEvent.RequestMade)
                    when (connectionRepository(connector)) {
                        is ApiResult.Success -> onSuccess()
                        is ApiResult.Failure -> onError()
                    }
                }
                // Each step stays for delayDurationPerItem, so with a 500 ms delay the second step
                // appears at 500 ms. The last step remains until another action arrives.
                flow {
                    for (step in LoadingStep.entries) {
                        emit(ConnectingLoaderState.Loading(step))
                        delay(loadingDelay.delayDurationPerItem)
                    }
                }
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ConnectingLoaderState.Loading(LoadingStep.ONE),
    )

    fun connect() {
        viewModelScope.launch {
            requestTrigger.emit(ViewModelAction.Request)
        }
    }

    private suspend fun onError() {
        errorTrigger.emit(ViewModelAction.Error)
        analytics.track(WifiConnectEvent.ConnectFailure)
    }

    private suspend fun onSuccess() {
        successTrigger.emit(Unit)
        refreshConnectionTrigger.emit(Unit)
        analytics.track(WifiConnectEvent.ConnectSuccess)
    }

    private sealed class ViewModelAction {
        data object Request : ViewModelAction()
        data object Error : ViewModelAction()
    }
}
