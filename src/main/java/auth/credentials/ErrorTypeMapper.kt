/*
 * Maps an AuthenticationException to ErrorType, testing cases in order, so a network error wins
 * over any code.
 */
package auth.credentials

import com.auth0.android.authentication.AuthenticationException
import com.selvozo.authentication.data.error.ErrorType

fun AuthenticationException.toErrorType(): ErrorType {
    return when {
        isNetworkError -> ErrorType.CONNECTION
        // Blocked means too_many_attempts, or unauthorized with a description of "User is blocked"
        // in any letter case.
        getCode() == "too_many_attempts" ||
            (getCode() == "unauthorized" && getDescription().equals("User is blocked", ignoreCase = true))
        -> ErrorType.USER_BLOCKED

        // a missing code counts as the SDK's own unknown error code
        (getCode() ?: "a0.sdk.internal_error.unknown") == "a0.sdk.internal_error.unknown" && statusCode == 0 -> ErrorType.UNKNOWN
        else -> ErrorType.GENERAL
    }
}
