/*
 * Turns each LoadingState2 request into the LoadingState values a collector receives. A Request
 * starts the disconnect call as a separate job in the view model's scope and, without waiting for
 * it, plays through every loading step. When the call fails, an Error request is emitted on
 * retryEvents; when it succeeds, emitRefresh is called. An Error request maps to a single
 * ErrorState.
 */
package disconnect

import app.wifi.disconnect.DisconnectFromWiFiParams
import result.ApiResult
import com.selvozo.trackingutils.WifiDisconnectEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.wifi.ui.screens.loadingdialogs.shared.LoadingStep
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FlatMapLatestCoroutine(private val viewModel: LoadingDialogViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<LoadingState>, request: LoadingState2) {
        when (request) {
            LoadingState2.Request -> {
                // The call is launched rather than awaited so the step flow below starts at once.
                // Because the job's parent is viewModelScope, cancelling the collecting coroutine
                // does not cancel the request.
                viewModel.viewModelScope.launch {
                    viewModel.stepGenerator.track(WifiDisconnectEvent.RequestMade)
                    val result = viewModel.stepSource.makeRequest(
                        DisconnectFromWiFiParams(validatedSmsCode = viewModel.repository, panelId = viewModel.screenKey),
                    )
                    // Each result maps to exactly one outcome event, which is tracked before the
                    // result is acted on.
                    viewModel.stepGenerator.track(
                        when (result) {
                            is ApiResult.Success -> WifiDisconnectEvent.DisconnectSuccess
                            is ApiResult.Failure -> WifiDisconnectEvent.DisconnectFailure
                        },
                    )
                    when (result) {
                        is ApiResult.Failure -> {
                            viewModel.retryEvents.emit(LoadingState2.Error)
                        }

                        is ApiResult.Success -> {
                            viewModel.emitRefresh()
                        }
                    }
                }

                // Shows each loading step in turn, ten seconds apart.
                flowCollector.emitAll(
                    flow {
                        LoadingStep.entries.forEach { step ->
                            emit(LoadingState.LoadingStepState(step))
                            // The delay also runs after the last step, so emitAll returns 10 s
                            // after it; for example, three steps take 30 s in all.
                            delay(10_000)
                        }
                    },
                )
            }

            LoadingState2.Error -> flowCollector.emitAll(flowOf(LoadingState.ErrorState))
        }
    }
}
