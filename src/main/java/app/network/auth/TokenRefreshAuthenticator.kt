/*
 * OkHttp authenticator that counts failures per encoded path and either retries with refreshed
 * credentials or gives up by returning null. Requests with the impersonation header are never
 * retried. After three failures on a path it stops retrying, then logs, tracks and reports the
 * blocked state to the component holder. isBlockedResponse reads a peeked copy of the body, so it
 * can run repeatedly.
 */
package app.network.auth

import api.http.ComponentHolder
import app.counter.CounterRegistry
import app.dashboard.TrackingCallback
import app.session2.CredentialsStore
import com.selvozo.trackingutils.TrackUnauthorizedUsersEvent
import crashreport.CrashReporter
import kotlinx.coroutines.runBlocking
import logging.AppLogger
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.Route
import okio.Buffer
import java.io.EOFException
import java.util.regex.Pattern
import kotlin.coroutines.EmptyCoroutineContext

class TokenRefreshAuthenticator(
    private val credentialsRepository: CredentialsStore,
    private val failsTryByEndpoints: CounterRegistry,
    private val trackingUtil: TrackingCallback,
    private val crashReportingService: CrashReporter,
    private val componentHolder: ComponentHolder
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val url = response.request.url.encodedPath
        AppLogger.log("failed request: ${url}, retries: ${failsTryByEndpoints.getCount(url)}")
        // Counted before the impersonation check, so impersonated failures still add to the path's
        // total.
        failsTryByEndpoints.increment(url)

        // Requests made while impersonating a user are not retried.
        val isImpersonating =
            response.request.headers["x-impersonating-userid"] != null
        if (isImpersonating) {
            return null
        }

        // Checked after incrementing, so counts 1 and 2 refresh and retry while the third failure
        // gives up.
        if (failsTryByEndpoints.getCount(url) >= 3) {
            // matches() needs the whole path to fit, so /api/Settings/AddPanelUser/5 is not
            // excluded; patterns recompile per call.
            val isExcluded = retryExcludedPaths.any { pathPattern ->
                Pattern.compile(pathPattern).matcher(url).matches()
            }

            // On an excluded path only a blocking error body goes on to the reporting below.
            if (isExcluded && !isBlockedResponse(response)) {
                return null
            }

            AppLogger.log("Max retry reached, endpoint")
            crashReportingService.log("User is being logged out because of too many attempts")
            val userLoggedIn = credentialsRepository.isLoggedIn()
            val correlationId = response.request.headers.get("x-correlation-id").orEmpty()
            trackingUtil.onTrackingUpdate(
                TrackUnauthorizedUsersEvent(correlationId, userLoggedIn)
            )
            componentHolder.configure(isBlockedResponse(response))
            return null
        } else {
            // runBlocking holds the OkHttp thread until the suspending refresh ends; null tells
            // OkHttp not to retry.
            return runBlocking(EmptyCoroutineContext) {
                val token = credentialsRepository.refreshCredentials().token
                AppLogger.log("Get token")

                // Set even when a token comes back, and the request is still retried then.
                if (isBlockedResponse(response)) {
                    componentHolder.configure(true)
                }
                if(token == null) {
                    return@runBlocking null
                }

                val requestBuilder =
                    response
                        .request
                        .newBuilder().apply {
                            // Removing first leaves exactly one Authorization header, carrying the
                            // raw token value.
                            removeHeader("Authorization")
                            addHeader("Authorization", token)
                        }
                requestBuilder.build()
            }
        }
    }

    companion object {
        private val retryExcludedPaths = listOf(
            "\\/api\\/Settings\\/AddPanelUser",
            "\\/api\\/Settings\\/DeletePanelUser",
            "\\/api\\/Settings\\/DeactivatePanelUser"
        )

        /**
         * Substrings searched for in the error body; any hit counts as blocked.
         */
        private val blockingErrorCodes = listOf(
            "to_many_attempts",
            "too_many_attempts",
            "user_blocked",
        )

        /**
         * Checks if a response indicates that the user has been blocked.
         *
         * @param response The OkHttp response to check
         * @return true if the response body contains one of [blockingErrorCodes]
         */
        fun isBlockedResponse(response: Response): Boolean {
            val responseBody = response.body!!
            // Read a copy of the body so the response itself stays unconsumed.
            val source = responseBody.source().peek()
            val tempBuffer = Buffer()
            // Buffers the whole body in the peek source, so the size below is the full body
            // length.
            source.request(Long.MAX_VALUE)
            var zMax = minOf(Long.MAX_VALUE, source.buffer.size)
            // Copies the buffered bytes; a -1 read before all are copied raises EOFException.
            while (zMax > 0) {
                val read = source.read(tempBuffer, zMax)
                if (read == -1L) {
                    throw EOFException()
                } else {
                    zMax -= read
                }
            }
            // Keeping the original content type lets string() decode with its charset.
            val result = ResponseBody.create(responseBody.contentType(), tempBuffer.size, tempBuffer)
            val errorResponse = result.string()
            AppLogger.log("Error response: $errorResponse")

            // Check for specific blocking error codes from the API
            // Common blocking codes: to_many_attempts, too_many_attempts, user_blocked
            return blockingErrorCodes.any { errorResponse.contains(it) }
        }
    }
}
