/*
 * Holds a server error body whose four fields may each be absent or null, read from capitalised
 * JSON keys.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorDto(
    @Json(name = "StatusCode") val statusCode: Int?,
    @Json(name = "IsSuccessStatusCode") val isSuccessStatusCode: Boolean?,
    @Json(name = "ReasonPhrase") val reasonPhrase: String?,
    @Json(name = "Error") val errorKey: String?
)
