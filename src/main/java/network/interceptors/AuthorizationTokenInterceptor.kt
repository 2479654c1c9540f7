/*
 * Adds authorization headers to each OkHttp request from a credentials StateFlow, blocking the
 * calling network thread until the credentials finish loading. The token goes in Authorization
 * unless the request carries a No-Authorization-Needed header. An impersonated user id, when
 * present, is sent as x-impersonating-userid.
 */
package network.interceptors

import com.selvozo.authentication.data.model.CredentialsModel
import java.io.IOException
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationTokenInterceptor(
    private val credentialsFlow: StateFlow<CredentialsModel>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // Waits for credentials that are no longer loading before adding the auth headers
        runBlocking(EmptyCoroutineContext) {
            val credentials = credentialsFlow.first { !it.loading }
            val uuid = credentials.token
            if (request.header("No-Authorization-Needed") == null) {
                // A missing token fails the call with IOException, so OkHttp reports a failed
                // request and the request is not sent without a token.
                builder.header(name = "Authorization", value = uuid
                    ?: throw IOException("The call was cancel because we don't have token"))
            }
            credentials.authorizationUserId
                ?.let { userId ->
                    builder.header(
                        name = "x-impersonating-userid",
                        value = userId
                    )
                }
        }
        return chain.proceed(builder.build())
    }
}
