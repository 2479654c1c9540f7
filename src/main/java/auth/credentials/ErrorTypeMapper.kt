package auth.credentials

import com.selvozo.authentication.data.error.ErrorType

fun z3.b_2.toErrorType(): ErrorType {
    return when {
        // This check comes first, so a connection failure is never reported as a blocked user or
        // an unknown error.
        b() -> ErrorType.CONNECTION
        s == "too_many_attempts" ||
            (s == "unauthorized" && a().equals("User is blocked", ignoreCase = true))
        -> ErrorType.USER_BLOCKED

        // a missing code counts as the SDK's own unknown error code
        (s ?: "a0.sdk.internal_error.unknown") == "a0.sdk.internal_error.unknown" && u == 0 -> ErrorType.UNKNOWN
        else -> ErrorType.GENERAL
    }
}
