package com.selvozo.authentication.data.error

/**
 * The kind of a failed sign-in, as the start screen tells them apart.
 */
enum class ErrorType {
    /** Any other refusal, such as a wrong password. */
    GENERAL,

    /** The sign-in service could not be reached. */
    CONNECTION,

    /** The user is blocked, or made too many attempts. */
    USER_BLOCKED,

    /** The sign-in service gave no reason. */
    UNKNOWN,
}
