package app.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import result.ApiResult

/** The errors of a flow of results; successes are skipped. */
fun <E : Any, T> Flow<ApiResult<E, T>>.onlyErrors(): Flow<E> =
    mapNotNull { (it as? ApiResult.Failure)?.error }

/** The values of a flow of results; failures are skipped. */
fun <E, T : Any> Flow<ApiResult<E, T>>.onlyValues(): Flow<T> =
    mapNotNull { (it as? ApiResult.Success)?.value }
