package auth.web

import android.content.Context
import app.session2.CredentialsStore as TaskResultTracker
import auth.login.LoginContinuationCallback
import com.auth0.android.provider.WebAuthProvider
import kotlin.coroutines.suspendCoroutine

class WebLoginWrapper(private val params: WebAuthProvider.Builder,
    private val tracker: TaskResultTracker
) : LoginLauncher {
    /**
     * callback runs only once the continuation resumes, with whatever LoginContinuationCallback
     * passed, success or failure.
     */
    override suspend fun launch(context: Context, callback: (Any?) -> Unit) {
        this.tracker.clear()
        val olr = suspendCoroutine<Any?> { continuation ->
            val loginCallback = LoginContinuationCallback(continuation)
            // The builder opens the authorize page in the browser (with PKCE, state and nonce),
            // or fails at once with a0.browser_not_available when no browser is installed.
            this.params.start(context, loginCallback)
        }
        callback(olr)
    }
}
