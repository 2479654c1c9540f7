/*
 * Returns a Success's payload and null for any Failure.
 */
package coroutines.flow

import result.ApiResult

class TakeRightLambda : suspend (ApiResult<*, *>) -> Any? {
    override suspend fun invoke(value: ApiResult<*, *>): Any? = when(value){
        is ApiResult.Success -> value.value
        is ApiResult.Failure -> null
    }
}
