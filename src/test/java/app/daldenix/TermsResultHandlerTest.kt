/*
 * Builds a real UserViewModel on top of real panel, settings and push token repositories whose
 * outside dependencies are proxies, then feeds TermsResultHandler a terms result and checks the
 * navigation event that follows. userViewModel emits the given panel into a replaying flow that
 * the panel repository collects on an unconfined scope tied to a shared job, which tearDown
 * cancels after each test. Login reports a username, the consent feature as enabled and no updated
 * terms required; whether the panel carries its own consent flag decides between the consent
 * overlay and opening the video for that username, and a dismissed result leaves navigation null.
 */
package app.daldenix

import org.robolectric.RuntimeEnvironment
import app.counter.CounterRegistry
import app.dashboard.TrackingCallback
import app.preferences.PreferencesStore
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.PushTokenRepository
import app.repository.SettingsRepository2
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import android.content.Context
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.crow.dialog.terms.TermsResult
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.VideoStatus
import com.selvozo.models.error.ApiError
import device.AndroidDevice
import home.viewmodel.UserViewModel
import home.viewmodel.VideoLaunchEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import preferences.DemoPreferences
import result.ApiResult
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** Accepting the updated terms goes on to the video: its consent first while the panel still needs one. */
@RunWith(RobolectricTestRunner::class)
class TermsResultHandlerTest {

    /**
     * The answer is returned as it is, with no default for primitives, so a null answer for a
     * method with a primitive return type throws when the proxy unboxes it; only methods answered
     * explicitly here may return primitives.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * One job per test instance; every repository scope built from it is stopped in tearDown.
     */
    private val job = Job()

    @After
    fun tearDown() = job.cancel()

    /**
     * runBlocking is only needed because emit on the shared flow suspends.
     */
    private fun userViewModel(panel: Panel): UserViewModel = runBlocking {
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(panel))
        // Login's two boolean answers are given explicitly, since this proxy has no false default
        // for them.
        val login = fake<Login> { name, _ ->
            when (name) {
                "getUsername" -> "anna@example.com"
                "isArcDalsaTroEnabled" -> true
                "getUpdatedTermsRequired" -> false
                else -> null
            }
        }
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake<sector.api.SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Only the cached panel repository is real; the eight other service arguments are proxies
        // answering null.
        val panelService = PanelService(
            cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }
        )
        val context = RuntimeEnvironment.getApplication()
        // The same credentials flow is handed to both the push token repository and the settings
        // repository.
        val credentials = MutableStateFlow(CredentialsModel())
        val tracker = fake<TrackingCallback> { _, _ -> null }
        // the repository's own collectors are not started: its scope is already cancelled
        val stopped = CoroutineScope(Job().apply { cancel() })
        val settings = SettingsRepository2(
            login, fake { _, _ -> null }, fake { _, _ -> null },
            PushTokenRepository(fake { _, _ -> null }, login, AndroidDevice(context), stopped, "phone", fake { _, _ -> null }, credentials, tracker),
            fake<PreferencesStore> { _, _ -> null },
            DemoPreferences(context.getSharedPreferences("demo", Context.MODE_PRIVATE)),
            tracker, fake<SyvaVan> { _, _ -> null }, fake<CounterRegistry> { _, _ -> null }, credentials, stopped
        )
        // The view model is built after the panel was emitted, so the repository already holds it.
        UserViewModel(login, settings, panelService)
    }

    @Test
    fun acceptedTermsOpenTheVideoConsentWhilePanelNeedsIt() {
        // No consent flag on the panel, so the test expects the consent overlay first.
        val viewModel = userViewModel(Panel(panelId = "P7", video = VideoStatus.Installed))

        // The handler is invoked directly with Accept; idling then runs what the view model posted
        // to the main looper.
        TermsResultHandler(viewModel)(TermsResult.Accept)
        ShadowLooper.idleMainLooper()

        assertEquals(VideoLaunchEvent.LaunchVideoOverlay, viewModel.navigation.value)
    }

    @Test
    fun acceptedTermsOpenTheVideoWhenConsentIsGiven() {
        // With the panel's consent flag set, accepting is expected to open the video for Login's
        // username.
        val viewModel = userViewModel(Panel(panelId = "P7", video = VideoStatus.Installed, arcDalsaTro = true))

        TermsResultHandler(viewModel)(TermsResult.Accept)
        ShadowLooper.idleMainLooper()

        assertEquals(VideoLaunchEvent.OpenVideo("anna@example.com"), viewModel.navigation.value)
    }

    @Test
    fun dismissedTermsOpenNothing() {
        val viewModel = userViewModel(Panel(panelId = "P7", video = VideoStatus.Installed))

        // Empty is the dismissed result; the navigation value is expected to stay null.
        TermsResultHandler(viewModel)(TermsResult.Empty)
        ShadowLooper.idleMainLooper()

        assertNull(viewModel.navigation.value)
    }
}
