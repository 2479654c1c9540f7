/*
 * Holds one event type's Enabled flag and translation key, where @Json maps PascalCase keys and
 * codegen pairs it with EventSettingDtoJsonAdapter.
 */
package com.selvozo.data.settings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSettingDto(
    @Json(name = "EventType")
    val eventType: String,

    @Json(name = "TranslationKey")
    val translationKey: String,

    @Json(name = "Enabled")
    val enabled: Boolean,
)
