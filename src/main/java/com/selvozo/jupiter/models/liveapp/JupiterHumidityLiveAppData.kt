/*
 * Carries a humidity reading as text; only humidityValue has no default.
 */
package com.selvozo.jupiter.models.liveapp

data class JupiterHumidityLiveAppData(
    val placeKey: String? = null,
    val placeIndex: Int? = null,
    val humidityValue: String,
    val modeDescription: String? = null
)
