/*
 * Sets the view model's lock state to Loading, then loads the lock state and stores it with
 * compare-and-set, reloading if another write lands in between.
 */
package app.allefen

import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import kotlinx.coroutines.CoroutineScope

internal class LocksJobBlock(
    val viewModel: AlleFenViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = viewModel.lockState
        // Show loading, then replace it with the loaded state.
        while (!currentState.compareAndSet(currentState.value, JupiterLiveAppState.Loading())) {
            // retry update
        }
        // Unlike the humidity and temperature blocks, this one passes no earlier state to the
        // loader.
        while (true) {
            val current = currentState.value
            val next = viewModel.loadLockState(false)
            if (currentState.compareAndSet(current, next)) {
                return Unit
            }
        }
    }
}
