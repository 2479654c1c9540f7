/*
 * Decoded error body in which error is required, while reasonPhrase and isSuccessStatusCode may be
 * null or absent.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NestedErrorDto(
    @Json(name = "reasonPhrase") val reasonPhrase: String?,
    @Json(name = "error") val error: String,
    @Json(name = "isSuccessStatusCode") val isSuccessStatusCode: Boolean?
)
