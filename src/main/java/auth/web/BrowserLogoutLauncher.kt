package auth.web

import android.content.Context
import result.ApiResult
import auth.credentials.LogoutError
import com.auth0.android.provider.WebAuthProvider
import kotlin.coroutines.suspendCoroutine

class BrowserLogoutLauncher(private val config: WebAuthProvider.LogoutBuilder) : LogoutLauncher {
    override suspend fun launch(context: Context): ApiResult<LogoutError, Unit> =
        suspendCoroutine { continuation ->
            val loginCallback = LoginResultCallback(continuation)
            // The builder opens the v2/logout page in the browser, or fails at once with
            // a0.browser_not_available when no browser is installed.
            config.start(context, loginCallback)
        }
}
