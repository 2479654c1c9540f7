/*
 * Invitation payload pairing a panel with an app user under capitalized JSON keys.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserInvitationDto(
    @Json(name = "PanelId") val panelId: String,
    @Json(name = "AppUserId") val appUserId: String
)
