package auth.login

import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.callback.Callback
import com.auth0.android.result.Credentials
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes a suspended web login with its untyped outcome: the Credentials on success, the
 * AuthenticationException on failure.
 */
class LoginContinuationCallback(
    private val continuation: Continuation<Any?>
) : Callback<Credentials, AuthenticationException> {

    override fun onSuccess(result: Credentials) {
        continuation.resume(result)
    }

    override fun onFailure(error: AuthenticationException) {
        continuation.resume(error)
    }
}
