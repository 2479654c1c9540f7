package com.selvozo.models.panel

import app.datetime.PanelStatus2

/**
 * What the live app and lock screens read of the current panel: its id, the length of its code,
 * whether it arms itself, and its time zone (null until the panel status is known).
 */
data class PanelModel(
    val panelId: String,
    val codeLength: Int,
    val isSelfArmingSupported: Boolean,
    val timeZone: PanelStatus2?,
)
