/*
 * Panel settings payload whose smsCode is read and written under the JSON key "validationCode".
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PanelSettingsDto(
    val panelId: String,
    @Json(name = "validationCode") val smsCode: String,
    val displayName: String,
    val brameNia: Boolean
)
