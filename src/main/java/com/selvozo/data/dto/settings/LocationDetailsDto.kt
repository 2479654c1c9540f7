/*
 * Request body that sets the directions text for a panel, sending smsCode as validationCode.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationDetailsDto(
    val panelId: String,
    @Json(name = "validationCode")
    val smsCode: String,
    val directions: String
)
