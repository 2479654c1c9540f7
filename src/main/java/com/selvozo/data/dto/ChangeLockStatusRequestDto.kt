/*
 * Request body with nullable panelCode and lockSerial, and platform defaulting to app.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeLockStatusRequestDto(
    val panelCode: String?,
    val panelId: String,
    val lockSerial: String?,
    val platform: String = "app",
)
