package com.selvozo.models.temperaturealert

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An alert on a room's temperature: it fires above thresholdHigh or below thresholdLow. With no
 * sensorId it watches the room's average, else that one sensor. id is null until the alert is saved.
 */
@Parcelize
data class TemperatureAlert(
    val id: String? = null,
    val panelId: String? = null,
    val roomId: String? = null,
    val sensorId: String? = null,
    val thresholdHigh: Int? = null,
    val thresholdLow: Int? = null,
) : Parcelable
