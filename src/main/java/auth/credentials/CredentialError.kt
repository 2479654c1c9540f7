/*
 * Three credential failure kinds; only the login one carries data, an ErrorType defaulting to
 * GENERAL and an optional cause.
 */
package auth.credentials

import com.auth0.android.authentication.AuthenticationException
import com.selvozo.authentication.data.error.ErrorType

sealed interface CredentialError {
    data class LoginCredentialError(val errorType: ErrorType = ErrorType.GENERAL, val cause: AuthenticationException? = null) : CredentialError
    data object RecoverCredentialError : CredentialError
    data object LogoutCredentialError : CredentialError
}
