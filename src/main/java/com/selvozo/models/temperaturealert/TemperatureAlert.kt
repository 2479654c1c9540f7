package com.selvozo.models.temperaturealert

/**
 * A temperature alert of a room, or of one sensor in it: the panel warns when the temperature goes
 * above [thresholdHigh] or below [thresholdLow] (whole degrees; a missing bound is not checked).
 */
data class TemperatureAlert(
    val id: String? = null,
    val roomId: String? = null,
    val sensorId: String? = null,
    val thresholdHigh: Int? = null,
    val thresholdLow: Int? = null,
)
