/*
 * Request body for inviting a user to a panel, which Moshi serializes with capitalized JSON keys.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The smsCode property is sent and read under the JSON key ValidationCode, not smsCode.
 */
@JsonClass(generateAdapter = true)
data class InviteUserDto(
    @Json(name = "PanelId")
    val panelId: String,
    @Json(name = "FirstName")
    val firstName: String,
    @Json(name = "LastName")
    val lastName: String,
    @Json(name = "PhoneNumber")
    val phoneNumber: String,
    @Json(name = "AccessGroup")
    val accessGroup: Int,
    @Json(name = "ValidationCode")
    val smsCode: String,
)
