/*
 * Runs the start's password login against an auth client whose networking layer is replaced by a
 * fake. The fake records the request parameters and answers with a 403 invalid_grant error. A
 * CredentialsRepository is built on a real secure credentials manager and shared-preference
 * stores, with no-op tracking and crash reporting. The login block runs on the repository's
 * dispatcher and returns a flow, and the test polls the auth state until it holds an error.
 * Finally it checks the username and password sent, that the first emitted state carries a login
 * credential error, and that the user is not logged in.
 */
package authentication

import android.content.Context
import app.auth.SharedPreferencesCredentialsStore
import app.auth.SharedPreferencesLoginStateStore
import app.dashboard.TrackingCallback
import app.session2.CredentialsRepository
import auth.credentials.CredentialError
import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.SecureCredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.request.NetworkingClient
import com.auth0.android.request.RequestOptions
import com.auth0.android.request.ServerResponse
import com.selvozo.trackingutils.TrackingEvent
import crashreport.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The start's password login (what LoginCoroutine runs): the login block sends the user's name and
 * password to the sign-in service, and the stand-in's answer for a wrong password comes back as
 * the first credential state, a login error, with the user still logged out.
 */
@RunWith(RobolectricTestRunner::class)
class StartLoginTest {

    @Test fun wrongPasswordEndsInLoginError() {
        val context = RuntimeEnvironment.getApplication()
        val sent = mutableListOf<Map<String, Any>>()
        // The client id and domain are placeholders; no real request is made, because the
        // networking client is replaced below.
        val account = Auth0("stub-client-id", "127.0.0.1:8443")
        account.networkingClient = object : NetworkingClient {
            // Every request made by the auth client comes here; its form parameters are saved so
            // the test can check what was sent.
            override fun load(url: String, options: RequestOptions): ServerResponse {
                sent += options.parameters.toMap()
                // The stand-in's answer (stubs/SignIn) to a wrong password.
                val body = """{"error":"invalid_grant","error_description":"Wrong email or password."}"""
                // A 403 with a JSON error body is read by the auth client as an authentication
                // failure, which should end as a login error.
                return ServerResponse(403, body.byteInputStream(), mapOf("Content-Type" to listOf("application/json")))
            }
        }
        val apiClient = AuthenticationAPIClient(account)
        // The secure manager and both stores use the Robolectric application's shared preferences,
        // which are local to each test run.
        val credentials = CredentialsRepository(
            SecureCredentialsManager(context, apiClient, SharedPreferencesStorage(context)),
            apiClient,
            SharedPreferencesCredentialsStore(context.getSharedPreferences("impersonate", Context.MODE_PRIVATE)),
            SharedPreferencesLoginStateStore(context.getSharedPreferences("login_state", Context.MODE_PRIVATE)),
            object : TrackingCallback {
                // Tracking callbacks are ignored; the test does not check them.
                override fun onTrackingUpdate(event: TrackingEvent) {}
                override fun onMessage(message: String?) {}
                override fun onEnabledChanged(enabled: Boolean) {}
            },
            object : CrashReporter {
                // Crash reporting is disabled and does nothing.
                override fun isEnabled() = false
                override fun log(message: String) {}
                override fun recordException(exception: RuntimeException) {}
                override fun crashForTest() {}
            },
            "https://127.0.0.1:8443/api",
            "Username-Password-Authentication",
            "openid profile email offline_access",
        )
        // The repository runs its work on Dispatchers.IO, so the login completes on another
        // thread.
        val repository = AuthenticationRepository(credentials, Dispatchers.IO)
        val params = AuthenticationRepository.LoginRequest("anna@example.com", "Anna-pass-0")

        // withContext runs LoginFlowBlock on the repository's dispatcher and returns the flow it
        // builds; runBlocking waits for that block to finish.
        val flow = runBlocking { withContext(repository.dispatcher, LoginFlowBlock(repository, params)) }
        // At most 100 rounds of 20 ms, about 2 s in all: each round where no error has arrived yet
        // sleeps and drains the main looper, since work posted there only runs when the test
        // drains it.
        repeat(100) {
            if (credentials.authState.value.error == null) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
        // Only the first emitted state is checked; first suspends until the flow emits.
        val first = runBlocking { flow.first() }

        // single also checks that exactly one request was sent.
        assertEquals("anna@example.com", sent.single()["username"])
        assertEquals("Anna-pass-0", sent.single()["password"])
        // The first state must carry a LoginCredentialError, not another kind of CredentialError.
        assertTrue(first.error is CredentialError.LoginCredentialError)
        assertFalse(first.userLoggedIn)
    }
}
