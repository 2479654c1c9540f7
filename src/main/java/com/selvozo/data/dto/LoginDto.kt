/*
 * Maps the required, non-null AuthorizationToken JSON string to authorizationToken.
 */
package com.selvozo.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginDto(
    @Json(name = "AuthorizationToken") val authorizationToken: String
)
