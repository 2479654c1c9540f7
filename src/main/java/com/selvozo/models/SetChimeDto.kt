package com.selvozo.models

import com.squareup.moshi.Json

/**
 * Sets the chime of door or window [deviceId] of panel [panelId]: [enabled] with sound [soundKey],
 * or off when no sound is chosen.
 */
data class SetChimeDto(
    @Json(name = "PanelId") val panelId: String,
    @Json(name = "DeviceId") val deviceId: String,
    @Json(name = "Enabled") val enabled: Boolean,
    @Json(name = "Sound") val soundKey: String?,
)
