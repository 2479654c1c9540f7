package com.selvozo.models

import com.squareup.moshi.Json

/**
 * The signed-in user's profile as the backend returns it: the token, the user and the customer
 * service resources of the user's country.
 */
data class LoginResponse(
    @Json(name = "AuthorizationToken") val token: String? = null,
    @Json(name = "User") val user: User? = null,
    @Json(name = "Resources") val resources: Resources? = null,
) {
    val authorizationToken: String?
        get() = token
}
