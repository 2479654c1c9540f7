package com.selvozo.crow.home.products.temperatures

import lanredex.FloorTemperaturesArgs
import kotlinx.coroutines.flow.FlowCollector
import navigation.navigateDelayed

/**
 * Suspends while collecting until the calling scope is cancelled. Only FloorsLoaded causes
 * navigation; other states are ignored.
 */
internal suspend fun TemperatureFragment.observeUiEvents() {
    A.w_2.J(viewModel.uiEvents)
        .collect(object : FlowCollector<PanelIndexState> {
            override suspend fun emit(value: PanelIndexState) {
                if (value is PanelIndexState.FloorsLoaded) {
                    // The floor list is copied into an array for the arguments.
                    val floorTemperaturesArgs = FloorTemperaturesArgs(
                        value.floorTemperaturesList.toTypedArray()
                    )
                    navigateDelayed(floorTemperaturesArgs)
                }
            }
        })
}
