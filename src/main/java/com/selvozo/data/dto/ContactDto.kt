/*
 * Contact entry with capitalized JSON keys; names and type are required, while home, work and
 * mobile may be null.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactDto(
    @param:Json(name = "FirstName") val firstName: String,
    @param:Json(name = "LastName") val lastName: String,
    @param:Json(name = "Home") val home: String?,
    @param:Json(name = "Work") val work: String?,
    @param:Json(name = "Mobile") val mobile: String?,
    @param:Json(name = "Type") val type: Int
)
