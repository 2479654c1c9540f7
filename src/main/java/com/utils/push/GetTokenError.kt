package com.utils.push

/**
 * Why the device's push token could not be had.
 */
sealed class GetTokenError {
    /** The request for the token was cancelled. */
    data object Cancelled : GetTokenError()

    /** The request for the token failed. */
    data object Exception : GetTokenError()

    /** A token came back null or blank. */
    data object InvalidToken : GetTokenError()
}
