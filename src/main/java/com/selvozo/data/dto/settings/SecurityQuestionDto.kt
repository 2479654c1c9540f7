/*
 * Security question payload; smsCode, question and answer use the JSON keys validationCode,
 * alarmCenterCodeword and customerCodeword.
 */
package com.selvozo.data.dto.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SecurityQuestionDto(
    val panelId: String,
    @Json(name = "validationCode") val smsCode: String,
    @Json(name = "alarmCenterCodeword") val question: String,
    @Json(name = "customerCodeword") val answer: String
)
