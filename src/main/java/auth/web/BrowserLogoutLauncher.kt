package auth.web

import android.content.Context
import android.net.Uri
import result.ApiResult
import auth.credentials.LogoutError
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.CallbackHelper
import com.auth0.android.provider.LogoutManager
import com.auth0.android.provider.WebAuthProvider
import kotlin.coroutines.suspendCoroutine

class BrowserLogoutLauncher(private val config: WebAuthProvider.LogoutBuilder) : LogoutLauncher {
    override suspend fun launch(context: Context): ApiResult<LogoutError, Unit> =
        suspendCoroutine { continuation ->
            val loginCallback = LoginResultCallback(continuation)
            val builder = config
            // Cleared first so that, when no browser exists, no manager from an earlier launch
            // stays registered.
            WebAuthProvider.managerInstance = null
            // A null package means no browser can open the page, so the else branch fails right
            // away.
            if (builder.ctOptions.getPreferredPackage(context.packageManager) != null) {
                val account = builder.account
                // The computed URI is stored on the shared builder, so later launches reuse it.
                if (builder.returnToUrl == null) {
                    builder.returnToUrl = CallbackHelper.getCallbackUri(builder.scheme, context.applicationContext.packageName, account.domainUrl.toString())
                }
                val returnToUrl = builder.returnToUrl!!
                val logoutManager = LogoutManager(account, loginCallback, returnToUrl, builder.ctOptions)
                // Registered before the browser opens, since the redirect can only be handled
                // after launch.
                WebAuthProvider.managerInstance = logoutManager
                val parameters = logoutManager.parameters
                val auth0 = logoutManager.account
                parameters["auth0Client"] = auth0.auth0UserAgent.value
                parameters["client_id"] = auth0.clientId
                // The logout endpoint is the domain URL with path segments v2 and logout appended.
                val logoutUrl = auth0.domainUrl!!.newBuilder()
                    .addEncodedPathSegment("v2")
                    .addEncodedPathSegment("logout")
                    .build()
                    .toString()
                val logoutUriBuilder = Uri.parse(logoutUrl).buildUpon()
                for ((key, value) in parameters) {
                    // appendQueryParameter encodes each value, so values are added raw here.
                    logoutUriBuilder.appendQueryParameter(key, value)
                }
                val buildLogoutUri = logoutUriBuilder.build()
                AuthenticationActivity.authenticateUsingBrowser(context, buildLogoutUri, logoutManager.ctOptions)
            } else {
                loginCallback.onFailure(AuthenticationException("a0.browser_not_available", "No compatible Browser application is installed."))
            }
        }
}
