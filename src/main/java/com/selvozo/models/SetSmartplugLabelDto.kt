package com.selvozo.models

import com.squareup.moshi.Json

/**
 * Renames the smart plug [serial] of panel [panelId].
 */
data class SetSmartplugLabelDto(
    @Json(name = "PanelId") val panelId: String,
    @Json(name = "Serial") val serial: String,
    @Json(name = "Label") val label: String,
)
