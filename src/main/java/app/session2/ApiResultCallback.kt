package app.session2

import B3.a_2
import result.ApiResult
import com.selvozo.models.error.ApiError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.resume
import le.i_2
import auth0.b_2

class ApiResultCallback(
    private val source: ActiveScreen,
    private val continuation: i_2<ApiResult<ApiError, Unit>>
) : a_2<Void?, b_2> {
    override fun b(value: Void?) {
        continuation.resume(ApiResult.Success(Unit))
    }

    override fun d(error: b_2) {
        Bg.a_2.a.a("Failure: $error")
        // Only the cause two levels down is inspected; if either level is null, or it is any other
        // exception, the failure maps to ApiError.Unknown.
        val cause = error.cause?.cause
        continuation.resume(ApiResult.Failure(
            when (cause) {
                is UnknownHostException -> ApiError.ConnectionProblem("")
                is SocketTimeoutException -> ApiError.Timeout("")
                else -> ApiError.Unknown("")
            }
        ))
    }
}
