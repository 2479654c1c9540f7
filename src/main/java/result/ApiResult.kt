package result

/**
 * Outcome of a call: [Failure] holding an error of type E, or [Success] holding a value of type T.
 */
sealed class ApiResult<out E, out T> {

    data class Success<out T>(@JvmField val value: T) : ApiResult<Nothing, T>()

    data class Failure<out E>(@JvmField val error: E) : ApiResult<E, Nothing>() {
        /** What the failure holds: the error. */
        @JvmField
        val value: E = error
    }

    /** The value of a success, else null. */
    fun getOrNull(): T? = (this as? Success)?.value

    inline fun <R> map(transform: (T) -> R): ApiResult<E, R> = when (this) {
        is Success -> Success(transform(value))
        is Failure -> this
    }

    inline fun <F> mapError(transform: (E) -> F): ApiResult<F, T> = when (this) {
        is Success -> this
        is Failure -> Failure(transform(error))
    }

    inline fun <R> fold(onFailure: (E) -> R, onSuccess: (T) -> R): R = when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(error)
    }

    inline fun onSuccess(action: (T) -> Unit): ApiResult<E, T> {
        if (this is Success) action(value)
        return this
    }

    inline fun onFailure(action: (E) -> Unit): ApiResult<E, T> {
        if (this is Failure) action(error)
        return this
    }
}

inline fun <E, T, R> ApiResult<E, T>.flatMap(transform: (T) -> ApiResult<E, R>): ApiResult<E, R> =
    when (this) {
        is ApiResult.Success -> transform(value)
        is ApiResult.Failure -> this
    }
