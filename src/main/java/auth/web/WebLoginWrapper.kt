package auth.web

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import auth.login.LoginContinuationCallback
import auth.tracking.TaskResultTracker
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.provider.AuthenticationActivity
import com.auth0.android.provider.CallbackHelper
import com.auth0.android.provider.OAuthManager
import com.auth0.android.provider.OidcUtils
import com.auth0.android.provider.PKCE
import com.auth0.android.provider.WebAuthProvider
import java.security.SecureRandom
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
            val builder = this.params
            // Cleared first so no manager from an earlier launch stays registered when the browser
            // check fails.
            WebAuthProvider.managerInstance = null
            if (builder.ctOptions.getPreferredPackage(context.packageManager) != null) {
                val account = builder.account
                val authorizeRequest = OAuthManager(account, loginCallback, builder.values, builder.ctOptions)
                val headers = authorizeRequest.headers
                headers.putAll(builder.headers)
                // Reset so the null check below always builds a fresh PKCE pair for each launch.
                authorizeRequest.pkce = null
                // TextUtils.isEmpty(null) is true, so the issuer is always the account's domain
                // URL.
                authorizeRequest.idTokenVerificationIssuer =
                    if (TextUtils.isEmpty(null)) authorizeRequest.apiClient.auth0.domainUrl.toString() else null
                WebAuthProvider.managerInstance = authorizeRequest
                if (builder.redirectUri == null) {
                    // Written back to the shared builder, so later launches reuse this redirect
                    // URI.
                    builder.redirectUri = CallbackHelper.getCallbackUri(builder.scheme, context.applicationContext.packageName, account.domainUrl.toString())
                }
                val redirectUri = builder.redirectUri!!
                val parameters = authorizeRequest.parameters
                // A caller-supplied scope is passed through includeRequiredScope; without one,
                // "openid profile email" is sent.
                parameters["scope"] = if (parameters.containsKey("scope")) {
                    OidcUtils.includeRequiredScope(parameters.getValue("scope"))
                } else {
                    "openid profile email"
                }
                if (authorizeRequest.pkce == null) {
                    authorizeRequest.pkce = PKCE(authorizeRequest.apiClient, redirectUri, headers)
                }
                val codeChallenge = authorizeRequest.pkce!!.codeChallenge
                parameters["code_challenge"] = codeChallenge
                // S256 tells the server the challenge is a SHA-256 hash of the verifier that the
                // PKCE object keeps.
                parameters["code_challenge_method"] = "S256"
                val auth0 = authorizeRequest.account
                parameters["auth0Client"] = auth0.auth0UserAgent.value
                parameters["client_id"] = auth0.clientId
                parameters["redirect_uri"] = redirectUri
                // A caller-supplied state or nonce is kept; only missing ones are generated.
                var state = parameters["state"]
                if (state == null) {
                    val secureRandom = SecureRandom()
                    val stateBytes = ByteArray(32)
                    secureRandom.nextBytes(stateBytes)
                    // Flag 11 is URL_SAFE | NO_WRAP | NO_PADDING, so 32 bytes give a 43-character
                    // value safe in a query string.
                    state = Base64.encodeToString(stateBytes, 11)
                }
                var nonce = parameters["nonce"]
                if (nonce == null) {
                    val secureRandom2 = SecureRandom()
                    val nonceBytes = ByteArray(32)
                    secureRandom2.nextBytes(nonceBytes)
                    nonce = Base64.encodeToString(nonceBytes, 11)
                }
                // Written back so the manager holds the same state and nonce that the URL carries.
                parameters["state"] = state!!
                parameters["nonce"] = nonce!!
                val authorizeUrl = auth0.domainUrl!!.newBuilder()
                    .addEncodedPathSegment("authorize")
                    .build()
                    .toString()
                val authorizeUrlBuilder = Uri.parse(authorizeUrl).buildUpon()
                for ((key, value) in parameters) {
                    authorizeUrlBuilder.appendQueryParameter(key, value)
                }
                val build = authorizeUrlBuilder.build()
                AuthenticationActivity.authenticateUsingBrowser(context, build, authorizeRequest.ctOptions)
            } else {
                loginCallback.onFailure(AuthenticationException("a0.browser_not_available", "No compatible Browser application is installed."))
            }
        }
        callback(olr)
    }
}
