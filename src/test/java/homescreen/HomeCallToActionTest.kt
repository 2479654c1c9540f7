/*
 * Builds a HomeViewModel through a ViewModelProvider over a real PanelService, translation
 * service, accent use case and live-app preferences backed by the app's live_apps shared
 * preferences, with remote and login calls answered by proxies. Opening the home is simulated by
 * emitting HomeScreenOpened on screenEvents. With the arming automation feature on, the
 * automations call to action must appear and the temperature one must stay off. After
 * dismissAutomationsCta and a second opening it must be gone, and AUTOMATION_ANNOUNCEMENT_SHOWN
 * must be true in those preferences.
 */
package homescreen

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.dashboard.TrackingCallback
import app.interactor.GetTranslationsUseCase
import app.panel.LiveAppPreferencesHolder
import app.panel.ValueHolder
import app.property.panel.LabelFormatter
import app.repository.CachedPanelRepository
import app.session.RealTranslationService
import app.session.ResourceKeyResolver
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import chrome.HomeScreenOpened
import com.selvozo.data.network.apis.TranslationsNetworkDataSource
import com.selvozo.models.AccessGroup
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelListItem
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.HouseEntrances
import data.settings.appearance.AppearanceSettingsDataSource
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import language.LanguageUtil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.LiveAppPreferences
import result.ApiResult
import sector.api.ArmingService
import sector.api.CameraService
import sector.api.DoorsAndWindowsService
import sector.api.EventHistoryService
import sector.api.PanelService
import sector.api.SmartplugService
import sector.api.TemperatureService
import syvavan.PanelRepository
import usecases.AppearanceRepository
import usecases.GetAccentUseCase

/** The products overview's automations call to action: offered on opening the home until it is dismissed. */
@RunWith(RobolectricTestRunner::class)
class HomeCallToActionTest {

    /**
     * Proxy for interface T; every call goes to the lambda with the method name and its arguments,
     * or an empty array when there are none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun automationsCallToActionGoesAwayOnceDismissed() {
        val job = Job()
        val context = RuntimeEnvironment.getApplication()
        // A real SharedPreferences file is handed to LiveAppPreferencesHolder through the
        // sharedPreferences call, so the test can read back what the view model stored.
        val prefs = context.getSharedPreferences("live_apps", Context.MODE_PRIVATE)
        val panel = Panel(panelId = "p1", displayName = "Cabin", installationStatus = InstallationStatus.Active)
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // Feature checks answer true only for arming automation and feature announcement. Any
        // other has* call answers false, because a proxy returning null for a primitive Boolean
        // throws. Everything else answers null.
        val login = fake<Login> { name, _ ->
            when (name) {
                "getPanelId" -> "p1"
                "hasArmingAutomationFeature", "hasFeatureAnnouncement" -> true
                else -> if (name.startsWith("has")) false else null
            }
        }
        // The panel list holds only p1, the same id getPanelId returns, and the status is a
        // default PanelStatus.
        val remote = fake<PanelService> { name, _ ->
            when (name) {
                "getPanelList" -> ApiResult.Success(listOf(PanelListItem("p1", "Cabin", AccessGroup.ADMIN, ArmStatus.Unknown, InstallationStatus.Active, true)))
                "getPanelStatus" -> ApiResult.Success(PanelStatus())
                else -> null
            }
        }
        // fetchPanel answers with the panel and also pushes it into the flow that getPanelUpdates
        // returns, so fetching the panel updates the current panel too.
        val cache = CachedPanelRepository(
            remoteSource = remote,
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ ->
                when (name) {
                    "getPanelUpdates" -> panels
                    "fetchPanel" -> ApiResult.Success(panel).also { panels.tryEmit(it) }
                    else -> null
                }
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = app.repository.PanelService(
            cache, fake<DoorsAndWindowsService> { _, _ -> ApiResult.Success(HouseEntrances()) }, fake<EventHistoryService> { _, _ -> null },
            fake<SmartplugService> { _, _ -> null }, remote, fake<ArmingService> { _, _ -> null },
            fake<TemperatureService> { _, _ -> null }, fake<CameraService> { _, _ -> null }, login
        )
        val translations = RealTranslationService(
            context, fake<LanguageUtil> { _, _ -> Locale.ENGLISH },
            GetTranslationsUseCase(ValueHolder(fake<TranslationsNetworkDataSource> { _, _ -> null })), ResourceKeyResolver(context)
        )
        val accent = GetAccentUseCase(AppearanceRepository(AppearanceSettingsDataSource(fake<DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null })))
        val store = ViewModelStore()
        // The factory with one initializer makes the store own the view model, so store.clear() at
        // the end runs its onCleared.
        val viewModel = ViewModelProvider(store, viewModelFactory { initializer { HomeViewModel(
            panelService, login, LiveAppPreferencesHolder(fake<LiveAppPreferences> { name, _ -> if (name == "sharedPreferences") prefs else null }),
            fake<TrackingCallback> { _, _ -> null }, accent, SavedStateHandle(), LabelFormatter(translations, Locale.ENGLISH)
        ) } })[HomeViewModel::class.java]

        // The view model's collectors start on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { viewModel.screenEvents.emit(HomeScreenOpened) }
        // The flag may change after emit returns, so it is polled instead of read once.
        awaitUntil { viewModel.showAutomationsCta.value }
        assertTrue(viewModel.showAutomationsCta.value)
        assertFalse(viewModel.showTemperatureCta.value)

        // Dismissed, as the card's buttons do: the next opening of the home no longer offers it.
        runBlocking {
            // The dismissal comes before the second opening, so that opening sees the stored
            // choice.
            viewModel.dismissAutomationsCta()
            viewModel.screenEvents.emit(HomeScreenOpened)
        }
        awaitUntil { !viewModel.showAutomationsCta.value }
        assertFalse(viewModel.showAutomationsCta.value)
        assertTrue(prefs.getBoolean("AUTOMATION_ANNOUNCEMENT_SHOWN", false))

        // Clearing the store before cancelling the job ends the view model's own scope as well as
        // the repository's.
        store.clear()
        job.cancel()
    }

    /**
     * Idles the main looper and sleeps 20 ms between checks until the condition holds or five
     * seconds pass. On timeout it returns silently and leaves the assertion that follows to fail.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
