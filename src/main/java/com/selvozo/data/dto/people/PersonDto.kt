/*
 * Holds a person's id and names, with optional initials and email, bound to capitalized JSON keys
 * through @Json.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonDto(
    @Json(name = "PersonId") val id: String,
    @Json(name = "FirstName") val firstName: String,
    @Json(name = "LastName") val lastName: String,
    @Json(name = "Initials") val initials: String?,
    @Json(name = "Email") val email: String?,
)
