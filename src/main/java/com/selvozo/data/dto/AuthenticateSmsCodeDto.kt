/*
 * Request body whose smsCode property travels under the JSON key validationCode.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthenticateSmsCodeDto(
    @Json(name = "validationCode") val smsCode: String,
)
