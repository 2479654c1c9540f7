/*
 * Carries a first name, a last name and optional initials, bound to the JSON keys FirstName,
 * LastName and Initials.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeNameDto(
    @Json(name = "FirstName") val name: String,
    @Json(name = "LastName") val surname: String,
    @Json(name = "Initials") val initials: String?,
)
