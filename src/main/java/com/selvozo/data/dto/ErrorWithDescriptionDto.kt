/*
 * Holds two nullable strings, an error and its description, read from snake_case JSON keys.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorWithDescriptionDto(
    @Json(name = "error") val error: String?,
    @Json(name = "error_description") val errorDescription: String?,
)
