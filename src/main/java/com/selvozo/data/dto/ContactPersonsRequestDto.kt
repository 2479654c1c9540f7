/*
 * Request identifying a panel, with an optional validation code sent as ValidationCode.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactPersonsRequestDto(
    @param:Json(name = "PanelId") val panelId: String,
    @param:Json(name = "ValidationCode") val smsCode: String?
)
