/*
 * Status change request for a panel; platform defaults to "app" when omitted.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeStatusRequestDto(
    val panelCode: String,
    val panelId: String,
    val lockSerial: String?,
    val platform: String = "app"
)
