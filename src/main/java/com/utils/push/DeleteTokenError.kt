package com.utils.push

/**
 * Why the device's push token could not be deleted.
 */
sealed class DeleteTokenError {
    /** The request to delete the token was cancelled. */
    data object Cancelled : DeleteTokenError()

    /** The request to delete the token failed. */
    data object ExecutionException : DeleteTokenError()
}
