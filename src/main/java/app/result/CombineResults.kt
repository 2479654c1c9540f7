package app.result

import result.ApiResult
import result.flatMap

/** Both successes combined by [combine]; otherwise the first failure, the first result's before the second's. */
inline fun <E, A, B, R> combineResults(
    first: ApiResult<E, A>,
    second: ApiResult<E, B>,
    combine: (A, B) -> R,
): ApiResult<E, R> = first.flatMap { a -> second.map { b -> combine(a, b) } }
