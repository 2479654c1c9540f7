/*
 * Bridges an Auth0 callback to a suspended coroutine: whichever of onSuccess or onFailure runs
 * resumes the held continuation with an ApiResult. Failures become ConnectionProblem, Timeout or
 * Unknown, each with an empty message.
 */
package app.session2

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import result.ApiResult
import com.selvozo.models.error.ApiError
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import logging.AppLogger

class ApiResultCallback(
    private val source: CredentialsRepository,
    private val continuation: Continuation<ApiResult<ApiError, Unit>>
) : Callback<Void?, AuthenticationException> {
    override fun onSuccess(value: Void?) {
        continuation.resume(ApiResult.Success(Unit))
    }

    override fun onFailure(error: AuthenticationException) {
        AppLogger.d("Failure: $error")
        // The type is read two levels down, from the cause's cause; a null at either level leads
        // to Unknown.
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
