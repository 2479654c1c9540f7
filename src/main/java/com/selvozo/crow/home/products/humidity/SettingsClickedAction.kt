/*
 * Reads the humidity state once and sends an OnSettingsClicked event carrying the loaded data, but
 * only when the state is Success.
 */
package com.selvozo.crow.home.products.humidity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class SettingsClickedAction(
    private val viewModel: HumidityViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // On a StateFlow, first() returns the current value without waiting.
        val state = viewModel.state.first()
        if (state is HumidityUiState.Success) {
            // trySend never suspends, and its result is ignored.
            viewModel.events.trySend(
                HumidityOrderingEvent.OnSettingsClicked(
                    data = state.data,
                ),
            )
        }
    }
}
