/*
 * Request body that sets a lock's language for a panel, sending smsCode as validationCode.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockLanguageDto(
    val panelId: String,
    @Json(name = "validationCode")
    val smsCode: String,
    val language: String
)
