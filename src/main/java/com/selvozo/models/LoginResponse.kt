package com.selvozo.models

/**
 * The signed-in user's profile as the backend returns it: the token, the user and the customer
 * service resources of the user's country.
 */
data class LoginResponse(
    val token: String? = null,
    val user: User? = null,
    val resources: Resources? = null,
) {
    val authorizationToken: String?
        get() = token
}
