/*
 * Runs as a suspend block that sets the view model's temperature state to Loading, then to
 * averages loaded for one panel, using compare-and-set loops so that concurrent writes are not
 * lost.
 */
package app.allefen

import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import kotlinx.coroutines.CoroutineScope
import sensors.SensorParams

internal class TemperatureJobBlock(
    val viewModel: AlleFenViewModel,
    val panelId: String,
    val temperatureParams: SensorParams,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = viewModel.temperatureState
        // This is read before Loading is set, so loadTemperatureAverages receives the earlier
        // state rather than Loading.
        val previousState = currentState.value
        // Show loading, then replace it with the loaded state.
        while (!currentState.compareAndSet(currentState.value, JupiterLiveAppState.Loading())) {
            // retry update
        }
        // A failed compareAndSet means the state moved during the load, so the load repeats with
        // the same previousState.
        while (true) {
            val current = currentState.value
            val loaded = viewModel.loadTemperatureAverages(panelId, temperatureParams, previousState)
            if (currentState.compareAndSet(current, loaded)) {
                return Unit
            }
        }
    }
}
