package app.validation

import arrow.core.Either

/**
 * A typed value with the outcome of its validation: [Valid], or [Invalid] with the first [E]
 * found ([value] is null while nothing has been typed).
 */
sealed class ValidationResult<out E> {
    abstract val value: String?

    data class Valid(override val value: String) : ValidationResult<Nothing>()

    data class Invalid<out E>(val error: E, override val value: String?) : ValidationResult<E>()

    /** The error, or null when valid. */
    val errorOrNull: E?
        get() = (this as? Invalid)?.error

    /** The valid value on the right, the error on the left. */
    fun toEither(): Either<E, String> = when (this) {
        is Valid -> Either.Right(value)
        is Invalid -> Either.Left(error)
    }
}
