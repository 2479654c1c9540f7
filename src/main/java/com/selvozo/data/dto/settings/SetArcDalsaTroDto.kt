/*
 * Consent payload whose JSON keys are capitalized: PanelId, ValidationCode and the boolean
 * Consent.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetArcDalsaTroDto(
    @Json(name = "PanelId") val panelId: String,
    @Json(name = "ValidationCode") val smsCode: String,
    @Json(name = "Consent") val consent: Boolean
)
