/*
 * Holds one channel's event settings, where @Json maps the PascalCase JSON keys and codegen pairs
 * it with ChannelSettingDtoJsonAdapter.
 */
package com.selvozo.data.settings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelSettingDto(
    @Json(name = "Channel")
    val channel: String,

    @Json(name = "TranslationKey")
    val translationKey: String,

    @Json(name = "Events")
    val events: List<EventSettingDto>,
)
