/*
 * Lists every state the start screen can be in: loading, logged out, logged in with a StartStatus,
 * a credential error with its LoginCredentialError, and four error states that carry no data.
 */
package com.selvozo.ui.start

import auth.credentials.CredentialError.LoginCredentialError

sealed class StartViewStatus {
    data object Loading : StartViewStatus()
    data object LoggedOut : StartViewStatus()
    class LoggedIn(val loggedInState: StartStatus) : StartViewStatus() {
        // Never equal to any other status, including another LoggedIn
        override fun equals(other: Any?): Boolean = false
    }
    /**
     * Two values are equal whenever their wrapped failures are equal, unlike LoggedIn.
     */
    data class CredentialError(val authenticationFailure: LoginCredentialError) : StartViewStatus()
    data object UserBlockedError : StartViewStatus()
    data object UnknownError : StartViewStatus()
    data object NoConnectionError : StartViewStatus()
    data object ErrorRecoveringCredentials : StartViewStatus()
}
