/*
 * Request body with a single required panelId string.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivatePanelRequestDto(
    val panelId: String,
)
