/*
 * Wraps one required panel identifier carried under the PanelId key.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PanelIDWrapper(
    @Json(name = "PanelId") val panelId: String
)
