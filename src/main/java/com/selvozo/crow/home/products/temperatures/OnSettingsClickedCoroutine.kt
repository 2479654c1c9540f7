/*
 * Waits for the first value of the shared state and sends a settings-click intent with its floor
 * sections only when that value is a success state. Any other state sends nothing.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first as awaitFirst
import kotlinx.coroutines.launch

internal fun TemperatureViewModel.onSettingsClicked() {
    viewModelScope.launch {
        (sharedState.awaitFirst() as? TemperatureState.SuccessState)
            ?.houseTemperatures
            ?.let { temperatures ->
                eventChannel.trySend(TemperatureIntent.OnSettingsClick(temperatures.sections))
            }
    }
}
