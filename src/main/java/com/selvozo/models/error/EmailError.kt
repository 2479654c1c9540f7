package com.selvozo.models.error

/**
 * Failure of resending the verification email: an already verified address, or any ApiError.
 */
sealed interface EmailError {
    data object EmailAlreadyVerified : EmailError
}
