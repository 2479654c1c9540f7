/*
 * Two intents: one opens settings with the floor list, the other saves a temperature ordering
 * given as an integer mode.
 */
package com.selvozo.crow.home.products.temperatures

import com.selvozo.models.lanredex.FloorTemperatures

sealed interface TemperatureIntent {
    data class OnSettingsClick(val data: List<FloorTemperatures>) : TemperatureIntent

    data class OnSaveTemperatureOrdering(val mode: Int) : TemperatureIntent
}
