/*
 * Returns a Failure's payload and null for any Success.
 */
package coroutines.flow

import result.ApiResult

class TakeLeftLambda : suspend (ApiResult<*, *>) -> Any? {
    override suspend fun invoke(value: ApiResult<*, *>): Any? = when(value){
        is ApiResult.Success -> null
        is ApiResult.Failure -> value.value
    }
}
