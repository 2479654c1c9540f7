/*
 * Drives HomeViewModel over a real CachedPanelRepository and app PanelService, with every remote
 * and platform dependency replaced by proxies that answer by method name. The card is read through
 * a StateFlow that collects uiState eagerly, and each step polls it until the expected model
 * appears. Control runs from updatePanelStatus through the fakes to the card three times: for an
 * armed status, for a disarmed one, and for a switch to p2, whose fetch also pushes the new panel
 * into the update stream. One Job parents every scope, so cancelling it stops all collectors.
 */
package homescreen

import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.lifecycle.SavedStateHandle
import app.dashboard.TrackingCallback
import app.interactor.GetTranslationsUseCase
import app.panel.LiveAppPreferencesHolder
import app.panel.ValueHolder
import app.property.panel.LabelFormatter
import app.session.RealTranslationService
import app.session.ResourceKeyResolver
import com.selvozo.data.network.apis.TranslationsNetworkDataSource
import com.selvozo.models.lanredex.HouseEntrances
import java.util.Locale
import language.LanguageUtil
import org.robolectric.RuntimeEnvironment
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.PropertyPresentationModel
import com.selvozo.models.AccessGroup
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelListItem
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import data.settings.appearance.AppearanceSettingsDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
import java.lang.reflect.Proxy

/** The home dashboard: the current panel's card shows its name, arm state and status label, follows a new status and a panel switch. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    /**
     * Builds a dynamic proxy for interface T that hands every call to answer, with the method name
     * and its arguments. A call with no arguments passes an empty array instead of null, so
     * answers can index args without a null check.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * All entries share admin access, an unknown arm status and an active installation. The last
     * flag is true only for p1.
     */
    private fun item(id: String, name: String) =
        PanelListItem(id, name, AccessGroup.ADMIN, ArmStatus.Unknown, InstallationStatus.Active, id == "p1")

    @Test
    fun cardShowsThePanelAndItsStatus() {
        // Parent of the repository scope and of the card's collecting scope, cancelled at the end
        // so neither keeps running.
        val job = Job()
        // The getPanelStatus fake reads this on each call, so reassigning it later changes what
        // the next status request returns.
        var status = ArmStatus.ArmedTotal
        val panel = Panel(panelId = "p1", displayName = "Cabin", installationStatus = InstallationStatus.Active)
        // Replays the last fetched panel to any later collector of getPanelUpdates, so the cache
        // gets a panel even if it subscribes after the fetch.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // Current panel is p1; every method whose name starts with has answers false, and the rest
        // answer null.
        val login = fake<Login> { name, _ -> if (name == "getPanelId") "p1" else if (name.startsWith("has")) false else null }
        // The two panels in the list are what makes multipleProperties true on the card.
        val remote = fake<PanelService> { name, _ ->
            when (name) {
                "getPanelList" -> ApiResult.Success(listOf(item("p1", "Cabin"), item("p2", "Flat")))
                "getPanelStatus" -> ApiResult.Success(PanelStatus(status = status, statusTimeUtc = "2026-01-01T10:00:00Z", panelTimeZoneOffset = 60, timeZoneName = "Europe/Stockholm"))
                else -> null
            }
        }
        // Unconfined runs the cache's coroutines at once on the calling thread, up to their first
        // suspension.
        val cache = CachedPanelRepository(
            remoteSource = remote,
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, args ->
                when (name) {
                    "getPanelUpdates" -> panels
                    "fetchPanel" -> ApiResult.Success(if (args[0] == "p2") panel.copy(panelId = "p2", displayName = "Flat") else panel).also { panels.tryEmit(it) }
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
        val context = RuntimeEnvironment.getApplication()
        val translations = RealTranslationService(
            context, fake<LanguageUtil> { _, _ -> Locale.ENGLISH },
            GetTranslationsUseCase(ValueHolder(fake<TranslationsNetworkDataSource> { _, _ -> null })), ResourceKeyResolver(context)
        )
        val accent = GetAccentUseCase(AppearanceRepository(AppearanceSettingsDataSource(fake<DataStore<androidx.datastore.preferences.core.Preferences>> { _, _ -> null })))
        // Built in a store that is cleared at the end, so its collectors stop before the next test.
        val store = ViewModelStore()
        val viewModel = ViewModelProvider(store, viewModelFactory { initializer { HomeViewModel(
            panelService, login, LiveAppPreferencesHolder(fake<LiveAppPreferences> { _, _ -> null }),
            fake<TrackingCallback> { _, _ -> null }, accent, SavedStateHandle(), LabelFormatter(translations, Locale.ENGLISH)
        ) } })[HomeViewModel::class.java]
        // Eagerly starts collecting at once and keeps the latest model, so card.value can be
        // polled; until the first emission it holds a default model.
        val card: StateFlow<PropertyPresentationModel> =
            viewModel.uiState.stateIn(CoroutineScope(Dispatchers.Unconfined + job), SharingStarted.Eagerly, PropertyPresentationModel())

        viewModel.updatePanelStatus(isPanelSelection = true)
        // Waits for both fields, since they may not arrive in the same emission. awaitUntil gives
        // up silently after five seconds and leaves the asserts below to report the failure.
        awaitUntil { card.value.armState == ArmViewState.ARMED_TOTAL && card.value.multipleProperties }
        assertEquals("Cabin", card.value.propertyName)
        assertEquals(ArmViewState.ARMED_TOTAL, card.value.armState)
        assertTrue(card.value.multipleProperties)
        assertFalse(card.value.loading)
        // The expected 11:00 is one hour after the 10:00 UTC status time in the fake, matching its
        // offset of 60.
        assertEquals("Armed 01 january, 11:00", card.value.info.infoText)
        assertFalse(card.value.info.warning)
        assertFalse(viewModel.noSystem.value)
        // tryReceive does not suspend, and getOrNull yields null when the channel is empty, so
        // this checks that the armed status had already been sent.
        assertEquals(ArmStatus.ArmedTotal, viewModel.refreshChannel.tryReceive().getOrNull())

        status = ArmStatus.Disarmed
        viewModel.updatePanelStatus(isPanelSelection = false)
        awaitUntil { card.value.armState == ArmViewState.DISARMED }
        assertEquals(ArmViewState.DISARMED, card.value.armState)
        assertEquals("Cabin", card.value.propertyName)
        assertEquals("Disarmed 01 january, 11:00", card.value.info.infoText)

        // The fake fetch for p2 emits the Flat panel into the update stream, which the card is
        // expected to pick up.
        viewModel.changePanel("p2")
        awaitUntil { card.value.propertyName == "Flat" }
        // Collection stops before the last assert; card.value still holds the last model it
        // received.
        job.cancel()
        store.clear()
        assertEquals("Flat", card.value.propertyName)
    }

    /**
     * Polls the condition for at most five seconds, running pending main-looper tasks each round
     * and sleeping 20 ms so work on other threads can advance. It returns without failing on
     * timeout.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
