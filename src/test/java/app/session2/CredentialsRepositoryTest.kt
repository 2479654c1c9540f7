/*
 * Runs a password login through the Auth0 Android SDK, with its networking client swapped for one
 * that records each request and answers it with a 429 too_many_attempts body.
 * CredentialsRepository gets that client, a SecureCredentialsManager, real shared-preferences
 * stores and a tracking callback that collects events. The test then polls the main looper until
 * authState carries an error, and checks the request, the error type and the tracked events.
 */
package app.session2

import android.content.Context
import app.auth.SharedPreferencesCredentialsStore
import app.auth.SharedPreferencesLoginStateStore
import app.dashboard.TrackingCallback
import auth.credentials.CredentialError
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.auth0.android.request.ServerResponse
import com.selvozo.authentication.data.error.ErrorType
import com.selvozo.trackingutils.LoginTrackingEvent
import com.selvozo.trackingutils.TrackingEvent
import crashreport.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** Password sign-in: the request the sign-in service gets, and a blocked user's answer in the login state. */
@RunWith(RobolectricTestRunner::class)
class CredentialsRepositoryTest {

    @Test fun blockedUserIsReportedAsBlocked() {
        val context = RuntimeEnvironment.getApplication()
        val sent = mutableListOf<Pair<String, Map<String, Any>>>()
        // Request URLs are built from this domain with https, as the URL assert expects.
        val account = Auth0("stub-client-id", "127.0.0.1:8443")
        account.networkingClient = object : NetworkingClient {
            override fun load(url: String, options: RequestOptions): ServerResponse {
                // Records the URL and the request's parameters as a map.
                sent += url to options.parameters.toMap()
                val body = """{"error":"too_many_attempts","error_description":"Your account has been blocked."}"""
                // Every request gets the same 429 answer, whatever its URL.
                return ServerResponse(429, body.byteInputStream(), mapOf("Content-Type" to listOf("application/json")))
            }
        }
        val apiClient = AuthenticationAPIClient(account)
        val events = mutableListOf<TrackingEvent>()
        val repository = CredentialsRepository(
            SecureCredentialsManager(context, apiClient, SharedPreferencesStorage(context)),
            apiClient,
            SharedPreferencesCredentialsStore(context.getSharedPreferences("impersonate", Context.MODE_PRIVATE)),
            SharedPreferencesLoginStateStore(context.getSharedPreferences("login_state", Context.MODE_PRIVATE)),
            object : TrackingCallback {
                override fun onTrackingUpdate(event: TrackingEvent) { events += event }
                override fun onMessage(message: String?) {}
                override fun onEnabledChanged(enabled: Boolean) {}
            },
            object : CrashReporter {
                override fun isEnabled() = false
                override fun log(message: String) {}
                override fun recordException(exception: RuntimeException) {}
                override fun crashForTest() {}
            },
            "https://127.0.0.1:8443/api",
            "Username-Password-Authentication",
            "openid profile email offline_access",
        )
        // With fresh preferences, nothing is logged in and nothing is loading before login is
        // called.
        assertFalse(repository.isLoggedIn())
        assertFalse(repository.authState.value.loading)

        repository.login("anna@example.com", "wrong")
        // Polls for up to 100 rounds of 20 ms, about 2 s, idling the main looper each round so
        // callbacks posted to it can set authState. Once an error is set, the remaining rounds do
        // nothing.
        repeat(100) {
            if (repository.authState.value.error == null) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }

        // single() means exactly one request is expected, and it goes to the token endpoint.
        val (url, parameters) = sent.single()
        assertEquals("https://127.0.0.1:8443/oauth/token", url)
        assertEquals("password", parameters["grant_type"])
        assertEquals("anna@example.com", parameters["username"])
        // The audience is the API address given to the repository.
        assertEquals("https://127.0.0.1:8443/api", parameters["audience"])
        val error = repository.authState.value.error as CredentialError.LoginCredentialError
        // too_many_attempts is expected to map to USER_BLOCKED.
        assertEquals(ErrorType.USER_BLOCKED, error.errorType)
        // After the migration's failure, the login is tracked as failed for the blocked user.
        assertEquals(listOf("MIGRATE_FAILED", "login_tracking"), events.map { it.name })
        // The last event is a failed login carrying the USER_BLOCKED code.
        assertEquals(LoginTrackingEvent(LoginTrackingEvent.Action.LOGIN, false, LoginTrackingEvent.ErrorCode.USER_BLOCKED), events.last())
    }
}
