/*
 * Notification settings payload, which so far carries only the required panelId.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationSettingsDto(
    val panelId: String,)
