package com.selvozo.data.settings.model

import Sd.f_2
import Sd.g_2

/**
 * Keys must match EventSettingDtoJsonAdapter. A missing Enabled fails parsing rather than
 * defaulting to false.
 */
@g_2(generateAdapter = true)
data class EventSettingDto(
    @f_2(name = "EventType")
    val eventType: String,

    @f_2(name = "TranslationKey")
    val translationKey: String,

    @f_2(name = "Enabled")
    val enabled: Boolean,
)
