/*
 * Pairs panelId with smsCode, which travels under the JSON key validationCode.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectionsDto(
    val panelId: String,

    @Json(name = "validationCode")
    val smsCode: String
)
