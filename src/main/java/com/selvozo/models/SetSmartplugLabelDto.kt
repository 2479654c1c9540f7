package com.selvozo.models

/**
 * Renames the smart plug [serial] of panel [panelId].
 */
data class SetSmartplugLabelDto(
    val panelId: String,
    val serial: String,
    val label: String,
)
