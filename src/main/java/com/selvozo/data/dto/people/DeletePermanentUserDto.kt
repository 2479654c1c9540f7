/*
 * Wraps the one required code sent under the capitalized JSON key ValidationCode.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeletePermanentUserDto(
    @Json(name = "ValidationCode") val validationCode: String,
)
