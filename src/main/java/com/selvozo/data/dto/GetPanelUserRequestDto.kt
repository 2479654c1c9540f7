/*
 * Request body carrying one required panelId, which can never be null.
 */
package com.selvozo.data.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPanelUserRequestDto(
    val panelId: String
)
