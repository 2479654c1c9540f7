package result

import arrow.core.NonEmptyList
import arrow.core.nonEmptyListOf

/**
 * A failed validation of one value: the error as the only entry of the error list.
 */
fun <E> failure(error: E): ApiResult<NonEmptyList<E>, Nothing> = ApiResult.Failure(nonEmptyListOf(error))
