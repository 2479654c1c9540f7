package com.selvozo.data.dto

import Sd.Json
import Sd.JsonClass

/**
 * The user ID is read and written under the JSON key "UserID", not "userID".
 */
@JsonClass(generateAdapter = true)
data class CredentialsDto(
    @Json(name = "UserID") val userID: String,
    val password: String,
)
