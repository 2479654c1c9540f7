package app.repository

/**
 * A wrapper that guarantees this object is an SMS code that has passed the validation.
 */
data class ValidatedSmsCode(val value: String)
