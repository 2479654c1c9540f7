/*
 * Pairs a panel, a channel and an event type with an Enabled flag, serialised under PascalCase
 * JSON keys by a Moshi-generated adapter.
 */
package com.selvozo.data.settings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleEventSettingDto(
    @Json(name = "PanelId")
    val panelId: String,

    @Json(name = "Channel")
    val channel: String,

    @Json(name = "EventType")
    val eventType: String,

    @Json(name = "Enabled")
    val enabled: Boolean,
)
