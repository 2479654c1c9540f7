/*
 * Pairs panelId and smsCode under the capitalised JSON keys PanelId and ValidationCode.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericTcRequestDto(

    @Json(name = "PanelId")
    val panelId: String,

    @Json(name = "ValidationCode")
    val smsCode: String
)
