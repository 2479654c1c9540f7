package json

import com.squareup.moshi.JsonAdapter
import result.ApiResult

/**
 * Reads [json] with this adapter: the value, or the exception that stopped the read (a null
 * result counts as a failure too).
 */
fun <T> JsonAdapter<T>.parse(json: String): ApiResult<Throwable, T> = try {
    fromJson(json)?.let { ApiResult.Success(it) }
        ?: ApiResult.Failure(NullPointerException("No value in $json"))
} catch (e: Exception) {
    ApiResult.Failure(e)
}
