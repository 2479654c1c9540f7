/*
 * Carries a temperature reading as text plus alert flags; only temperatureValue lacks a default.
 */
package com.selvozo.jupiter.models.liveapp

data class JupiterTemperatureLiveAppData(
    val placeKey: Int? = null,
    val placeIndex: Int? = null,
    val temperatureValue: String,
    val modeDescription: String? = null,
    val hasActiveAlert: Boolean = false,
    val roomAlertSet: Boolean = false
)
