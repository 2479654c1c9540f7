/*
 * Every intent from the view model's event channel is passed to OrderingResultCollector.
 */
package com.selvozo.crow.home.products.temperatures

import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun TemperatureOrderingDialogFragment.observeUiEvents() {
    viewModel.eventChannel.receiveAsFlow().collect(OrderingResultCollector(this))
}
