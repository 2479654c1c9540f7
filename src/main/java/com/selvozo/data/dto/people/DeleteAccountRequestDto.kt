/*
 * Wraps a required code sent under the lowercase JSON key validationCode and held as smsCode.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeleteAccountRequestDto(
    @Json(name = "validationCode") val smsCode: String,
)
