package com.selvozo.data.dto.settings

import moshi.Json
import moshi.JsonClass

/**
 * smsCode is sent and read under the JSON key validationCode.
 */
@JsonClass(generateAdapter = true)
data class LockLanguageDto(
    val panelId: String,
    @Json(name = "validationCode")
    val smsCode: String,
    val language: String
)
