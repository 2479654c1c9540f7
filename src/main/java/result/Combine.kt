package result

/**
 * Both values, joined by [transform], when both results succeeded; otherwise this result's
 * failure, or else [other]'s.
 */
inline fun <E, A, B, R> ApiResult<E, A>.combine(other: ApiResult<E, B>, transform: (A, B) -> R): ApiResult<E, R> =
    flatMap { a -> other.map { b -> transform(a, b) } }
