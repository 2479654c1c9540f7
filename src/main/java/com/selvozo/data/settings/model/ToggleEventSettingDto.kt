package com.selvozo.data.settings.model

import Sd.f_2
import Sd.g_2

/**
 * Carries PanelId and Channel alongside EventType and Enabled, which EventSettingDto does not
 * have.
 */
@g_2(generateAdapter = true)
data class ToggleEventSettingDto(
    @f_2(name = "PanelId")
    val panelId: String,

    @f_2(name = "Channel")
    val channel: String,

    @f_2(name = "EventType")
    val eventType: String,

    @f_2(name = "Enabled")
    val enabled: Boolean,
)
