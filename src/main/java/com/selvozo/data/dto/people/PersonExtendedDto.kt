/*
 * Holds an extended person record mapped from capitalized JSON keys, where the nested Tag and
 * Accesses values are required and Initials and PhoneNumber may be null.
 */
package com.selvozo.data.dto.people

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonExtendedDto(
    @Json(name = "PersonId") val id: String,
    @Json(name = "FirstName") val firstName: String,
    @Json(name = "LastName") val lastName: String,
    @Json(name = "Initials") val initials: String?,
    @Json(name = "Tag") val tag: TagDto,
    @Json(name = "PhoneNumber") val phone: String?,
    @Json(name = "Accesses") val access: AccessDto
)
