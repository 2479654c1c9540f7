package com.selvozo.data.dto.settings

import moshi.Json
import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectionsDto(
    val panelId: String,

    @Json(name = "validationCode")
    val smsCode: String
)
