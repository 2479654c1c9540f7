package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import result.ApiResult

/** The values of the successful results; failures are skipped. */
fun <E, T : Any> Flow<ApiResult<E, T>>.nonNullValues(): Flow<T> = mapNotNull { it.getOrNull() }
