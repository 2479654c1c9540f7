package com.selvozo.data.dto.settings

import moshi.Json
import moshi.JsonClass

/**
 * Only smsCode is renamed; it travels as camelCase validationCode.
 */
@JsonClass(generateAdapter = true)
data class LocationDetailsDto(
    val panelId: String,
    @Json(name = "validationCode")
    val smsCode: String,
    val directions: String
)
