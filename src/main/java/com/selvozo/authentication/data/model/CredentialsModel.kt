/*
 * Holds sign-in state as an immutable value; the defaults describe a logged-out user still
 * loading, with no token or error.
 */
package com.selvozo.authentication.data.model

import auth.credentials.CredentialError

data class CredentialsModel(
    val userLoggedIn: Boolean = false,
    val justLoggedIn: Boolean = false,
    val token: String? = null,
    val authorizationUserId: String? = null,
    val loading: Boolean = true,
    val error: CredentialError? = null
)
