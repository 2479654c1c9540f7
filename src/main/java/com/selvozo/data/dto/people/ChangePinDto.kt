/*
 * Carries a validation code and a panel PIN, both nullable, under ValidationCode and PanelPinCode.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePinDto(
    @Json(name = "ValidationCode") val validationCode: String?,
    @Json(name = "PanelPinCode") val panelPinCode: String?,
)
