/*
 * Builds SettingsRepository2 with a credentials flow that already reads signed out and not
 * loading. Every call to the login, widget, panel-id and counter proxies is logged in one list as
 * store.method. The first assert runs before any repository method is called, so the clear-down it
 * expects must come from the constructor's own work, which the Unconfined scope runs in place.
 * acceptTerms is then checked against a fresh list.
 */
package app.repository

import android.content.Context
import app.counter.CounterRegistry
import app.dashboard.TrackingCallback
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.R
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.models.Login
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.DemoPreferences
import result.ApiResult
import sector.api.AccountService
import sector.api.SmsAuthenticationService
import java.lang.reflect.Proxy

/**
 * The account repository: a signed-out session clears every store and leaves demo mode, and the
 * backend's "terms accepted already" answer counts as accepting them.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsRepository2Test {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun signedOutSessionClearsStoresAndAcceptedTermsReadAsSuccess() = runBlocking {
        val calls = mutableListOf<String>()
        // Real Robolectric shared preferences named demo back the session store.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("demo", Context.MODE_PRIVATE)
        val demo = DemoPreferences(prefs)
        // hashCode is kept out of the list because a proxy routes it to the handler like any other
        // call.
        val login = fake<Login> { name, _ -> if (name != "hashCode") calls += "login.$name"; null }
        // acceptLatestTerms fails with HTTP 400 and errors_240; all other account calls get null.
        val account = fake<AccountService> { name, _ ->
            if (name == "acceptLatestTerms") ApiResult.Failure(ApiError.HttpError(400, R.string.errors_240, "terms")) else null
        }
        val job = Job()
        // analytics gets a real PushTokenRepository on the same Job, so cancelling the Job stops
        // that scope too.
        val repository = SettingsRepository2(
            login = login,
            api = account,
            authApi = fake<SmsAuthenticationService> { _, _ -> null },
            analytics = PushTokenRepository(
                fake { _, _ -> null }, login, device.AndroidDevice(RuntimeEnvironment.getApplication()),
                CoroutineScope(job), "Phone", fake { _, _ -> null }, MutableStateFlow(CredentialsModel()),
                fake<TrackingCallback> { _, _ -> null }
            ),
            preferences = fake<PanelEventListener> { name, _ -> calls += "widgets.$name"; null },
            sessionStore = demo,
            customerStore = fake<TrackingCallback> { _, _ -> null },
            configStore = fake<SyvaVan> { name, _ -> calls += "panelIds.$name"; null },
            localCache = fake<CounterRegistry> { name, _ -> calls += "counters.$name"; null },
            credentials = MutableStateFlow(CredentialsModel(userLoggedIn = false, loading = false)),
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )

        // Order matters: counters, then panel ids, then logout, then widgets.
        assertEquals(listOf("counters.clear", "panelIds.clear", "login.logout", "widgets.clear"), calls.toList())
        // Cleared so the next assert sees only what acceptTerms records.
        calls.clear()
        assertEquals(ApiResult.Success(Unit), repository.acceptTerms())
        // The 400 answer still records the acceptance in the login store, and no other store is
        // touched.
        assertEquals(listOf("login.setTermsAccepted"), calls.toList())
        job.cancel()
    }
}
