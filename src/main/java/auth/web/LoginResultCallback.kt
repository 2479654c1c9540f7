/*
 * Turns a callback-style logout result into a resumed coroutine. Success resumes with
 * ApiResult.Success(Unit), and any AuthenticationException becomes
 * ApiResult.Failure(LogoutError.Failed), which drops the error's details. A Continuation can be
 * resumed only once, so each instance serves a single call.
 */
package auth.web

import result.ApiResult
import auth.credentials.LogoutError
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LoginResultCallback(val continuation: Continuation<ApiResult<LogoutError, Unit>>) : Callback<Void?, AuthenticationException> {
    override fun onSuccess(result: Void?) {
        continuation.resume(ApiResult.Success(Unit))
    }

    override fun onFailure(error: AuthenticationException) {
        continuation.resume(ApiResult.Failure(LogoutError.Failed))
    }
}
