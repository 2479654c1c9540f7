/*
 * Groups a required PanelId and ContactPersons list with an optional ValidationCode, which the
 * class exposes as smsCode.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetContactPersonsDto(
    @Json(name = "ValidationCode") val smsCode: String?,
    @Json(name = "PanelId") val panelId: String,
    @Json(name = "ContactPersons") val contactPersons: List<ContactDto>
)
