package com.selvozo.data.settings.model

import Sd.f_2
import Sd.g_2

/**
 * Property names must match the keys ChannelSettingDtoJsonAdapter reads. Every field is required
 * there.
 */
@g_2(generateAdapter = true)
data class ChannelSettingDto(
    @f_2(name = "Channel")
    val channel: String,

    @f_2(name = "TranslationKey")
    val translationKey: String,

    @f_2(name = "Events")
    val events: List<EventSettingDto>,
)
