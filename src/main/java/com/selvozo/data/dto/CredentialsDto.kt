/*
 * Carries a user ID and a password; the ID uses the JSON key UserID.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialsDto(
    @Json(name = "UserID") val userID: String,
    val password: String,
)
