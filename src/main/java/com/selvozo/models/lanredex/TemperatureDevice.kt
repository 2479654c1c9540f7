package com.selvozo.models.lanredex

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One temperature reading of a room: the sensor that took it, its reading as the panel sends it
 * (a number in text, or null when there is none) and how the sensor is mounted.
 */
@Parcelize
data class TemperatureDevice(
    val deviceId: String? = null,
    val name: String? = null,
    val serialNo: String? = null,
    val temperature: String? = null,
    val mountIndex: String? = null,
    val batteryStatus: Int? = null,
    val mountType: MountType? = null,
    val deviceType: String? = null,
    val lowBattery: Boolean = false,
) : Parcelable {
    /** The kind of sensor, read from [deviceType] (the type's API name, such as "MagneticContact"). */
    val componentType: ComponentType
        get() = ComponentType.byApiValue(deviceType ?: "")
}
