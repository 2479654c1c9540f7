/*
 * Reads the view model's event channel as a flow and handles settings clicks. Each click's data is
 * copied into an array and wrapped in the settings navigation arguments.
 */
package com.selvozo.crow.home.products.temperatures

import app.lanredex.temperature.NavigateToTemperatureSettings
import app.ui3.FragmentUtils.navigateDelayed
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Suspends while collecting until the calling scope is cancelled. Only OnSettingsClick causes
 * navigation; other states are ignored.
 */
internal suspend fun TemperatureFragment.observeUiEvents() {
    // receiveAsFlow removes each event from the channel as it is received, so each event is
    // handled once, by a single collector.
    viewModel.eventChannel.receiveAsFlow()
        .collect(object : FlowCollector<TemperatureIntent> {
            override suspend fun emit(value: TemperatureIntent) {
                if (value is TemperatureIntent.OnSettingsClick) {
                    val floorTemperaturesArgs = NavigateToTemperatureSettings(
                        value.data.toTypedArray()
                    )
                    navigateDelayed(floorTemperaturesArgs)
                }
            }
        })
}
