/*
 * Runs the Wi-Fi connect, disconnect and manual-form flows against FakeWiFiService, with the panel
 * service and session built by services() from reflection proxies. Two fields drive those proxies.
 * armStatus is read on every getPanelStatus call, so a test can flip it between steps, and
 * checkedCodes records each SMS-code check the session makes. The tests drain the Robolectric main
 * looper with idle() so that work queued there runs before they assert. The shared job backs the
 * scopes and is cancelled at the end of each test.
 */
package wifi.connect

import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.repository.SettingsRepository2
import app.repository.ValidatedSmsCode
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.authentication.data.model.CredentialsModel
import com.selvozo.models.ArmStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import panelstatus.CheckArmingStatusUseCase
import panelstatus.CheckCachedSmsCodeUseCase
import panelstatus.GetStatusResult
import panelstatus.PanelIdAndSmsCode
import result.ApiResult
import wifi.GetWiFiUseCase
import wifi.panelid.GetPanelIdUseCase
import wifi.service.FakeWiFiService
import java.lang.reflect.Proxy
import wifi.overview.viewmodel.WiFiOverviewViewModel
import disconnect.LoadingDialogViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.wifi.data.usecases.get.WiFiStrength
import com.selvozo.crow.wifi.ui.screens.overview.models.CurrentConnectionPresentation
import com.selvozo.crow.wifi.ui.screens.overview.models.WiFiOverviewIntent

/**
 * Connecting the panel to a Wi-Fi network: the checks (panel not armed, stored SMS code accepted)
 * give the panel id and code, the connect request goes out with them, and the overview then reads
 * the panel as connected.
 */
@RunWith(RobolectricTestRunner::class)
class ConnectToWiFiTest {

    /**
     * Makes any interface whose every method is answered by one lambda from the method name and
     * arguments; a call without arguments gets an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * JUnit builds a new instance for each test method, so every test starts with the panel armed
     * unless it changes this.
     */
    private var armStatus = ArmStatus.ArmedTotal
    private val checkedCodes = mutableListOf<Any?>()
    private val job = Job()

    /** The panel service and the session (stored PIN "1234") of panel P2. */
    private fun services(): Pair<PanelService, SettingsRepository2> {
        // getPinCode is the stored code the session checks; it comes back as
        // ValidatedSmsCode("1234") once accepted.
        val login = fake<Login> { name, _ -> if (name == "getPinCode") "1234" else null }
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // tryEmit succeeds without suspending because the replay buffer has room, which lets this
        // non-suspending function seed panel P2.
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P2")))
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { name, _ ->
                if (name == "getPanelStatus") ApiResult.Success(PanelStatus(status = armStatus)) else null
            },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        // The third argument's proxy records the first argument of each call and always succeeds,
        // which is how checkedCodes counts code checks. The last scope is cancelled as it is made,
        // so nothing launched in it runs.
        val session = SettingsRepository2(login, fake { _, _ -> null },
            fake { _, args -> checkedCodes += args[0]; ApiResult.Success(Unit) },
            app.repository.PushTokenRepository(fake { _, _ -> null }, login, device.AndroidDevice(RuntimeEnvironment.getApplication()),
                CoroutineScope(job), "test", fake { _, _ -> null }, MutableStateFlow(CredentialsModel()), fake { _, _ -> null }),
            fake { _, _ -> null }, preferences.DemoPreferences(fake { _, _ -> null }), fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, MutableStateFlow(CredentialsModel()),
            CoroutineScope(Job().apply { cancel() }))
        return panelService to session
    }

    @Test
    fun checksThenConnects() = runBlocking {
        val (panelService, session) = services()
        val wifi = FakeWiFiService()
        // Invoked with no arguments, this runs the checks and yields the panel id and code;
        // invoked with ConnectParams, it sends the connect.
        val connect = ConnectToWiFiUseCase(wifi, CheckCachedSmsCodeUseCase(session),
            CheckArmingStatusUseCase(panelService), Dispatchers.Unconfined)

        // An armed panel stops the checks before the code is sent.
        assertEquals(ApiResult.Failure(GetStatusResult.AlreadyArmed), connect())
        // The arming check comes first: an armed panel fails before any code is checked.
        assertTrue(checkedCodes.isEmpty())

        armStatus = ArmStatus.Disarmed
        val checked = connect()
        assertEquals(ApiResult.Success(PanelIdAndSmsCode("P2", ValidatedSmsCode("1234"))), checked)
        // Exactly one code check happened, on the disarmed run only.
        assertEquals(1, checkedCodes.size)

        val params = (checked as ApiResult.Success).value
        assertEquals(ApiResult.Success(Unit),
            connect(ConnectParams(params.smsCode, params.panelId, "Home WiFi", "secret")))

        // GetWiFiUseCase reads from the same FakeWiFiService instance, so the network set by the
        // connect above is the one returned.
        val current = GetWiFiUseCase(wifi, CheckCachedSmsCodeUseCase(session),
            GetPanelIdUseCase(panelService, Dispatchers.Unconfined), Dispatchers.Unconfined)()
        assertEquals("Home WiFi", (current as ApiResult.Success).value.name)
        assertTrue(current.value.connected)
        job.cancel()
    }

    /**
     * The Wi-Fi overview shows the network the panel is on; confirming the disconnect runs the
     * checks, and the disconnect loader sends the request, after which the overview reads no network.
     */
    @Test
    fun overviewShowsTheNetworkAndDisconnects() {
        // Set before anything runs so every arming check in this test sees a disarmed panel.
        armStatus = ArmStatus.Disarmed
        val (panelService, session) = services()
        val wifi = FakeWiFiService()
        // Connects the service first so the overview has a network to show on load.
        runBlocking { wifi.connectToWifi(com.selvozo.data.wifi.network.ConnectToWiFiBody("1234", "P2", "Home WiFi", "secret", null)) }
        val tracked = mutableListOf<String>()
        // Records the name of each TrackingEvent passed as the first argument, for the check at
        // the end.
        val tracking = fake<app.dashboard.TrackingCallback> { _, args ->
            tracked += (args[0] as com.selvozo.trackingutils.TrackingEvent).name; null
        }
        val getWiFi = GetWiFiUseCase(wifi, CheckCachedSmsCodeUseCase(session),
            GetPanelIdUseCase(panelService, Dispatchers.Unconfined), Dispatchers.Unconfined)
        val disconnectUseCase = app.wifi.disconnect.DisconnectFromWiFiUseCase(wifi, CheckCachedSmsCodeUseCase(session),
            CheckArmingStatusUseCase(panelService), Dispatchers.Unconfined)
        val overview = WiFiOverviewViewModel(getWiFi, disconnectUseCase,
            domain.core.GetDisarmParametersUseCase(panelService, Dispatchers.Unconfined),
            app.tracking.PanelEventTracker(tracking), app.tracking.UserTrackingReporter(tracking))
        // Runs what is queued on the main looper, such as the work the overview starts on
        // creation, before its state is read.
        idle()
        assertEquals(CurrentConnectionPresentation.Connected("Home WiFi", WiFiStrength.VERY_STRONG),
            overview.state.currentConnection)

        val checked = mutableListOf<PanelIdAndSmsCode>()
        // The collector starts on Unconfined before Confirm, so the challenge emitted by the
        // checks is caught as it is sent.
        val collecting = CoroutineScope(Dispatchers.Unconfined + job).launch { overview.smsChallenges.collect { checked += it } }
        // ClickDisconnect only opens the confirm dialog; the checks run on Confirm.
        overview.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.ClickDisconnect)
        assertTrue(overview.state.showConfirmDisconnectDialog)
        overview.handleIntent(WiFiOverviewIntent.DisconnectFromWiFi.WarningDialog.Confirm)
        idle()
        assertEquals(listOf(PanelIdAndSmsCode("P2", ValidatedSmsCode("1234"))), checked)

        // replay = 1 keeps the refresh signal so it can be read from replayCache afterwards.
        val refresh = MutableSharedFlow<Unit>(replay = 1)
        val loader = LoadingDialogViewModel("P2", ValidatedSmsCode("1234"), refresh,
            fake { _, _ -> 1L }, disconnectUseCase, getWiFi, app.tracking.UserTrackingReporter(tracking))
        // Launched in viewModelScope, so the disconnect runs on the main looper and finishes
        // during the idle() below.
        loader.viewModelScope.launch { loader.disconnect() }
        idle()
        // A single refresh follows the disconnect, and the service is left with no network.
        assertEquals(listOf(Unit), refresh.replayCache)
        assertEquals(null, wifi.network)
        // containsAll ignores the order of events and any extra ones.
        assertTrue(tracked.containsAll(listOf("settings_wifi_viewed", "settings_wifi_has_wifi",
            "settings_wifi_disconnect_click", "settings_wifi_disconnect_request_made", "settings_wifi_disconnect_success")))
        collecting.cancel()
        job.cancel()
    }

    /**
     * The manual Wi-Fi form: with the panel armed, connecting asks to disarm first; once disarmed, it
     * goes on to the connecting step with the network and password typed in.
     */
    @Test
    fun manualFormConnectsWithWhatWasTyped() {
        // armStatus is still ArmedTotal here, so the first tryConnect must stop at the disarm
        // step.
        val (panelService, session) = services()
        val form = app.wifi.addmanually.AddWiFiManuallyViewModel(
            ConnectToWiFiUseCase(FakeWiFiService(), CheckCachedSmsCodeUseCase(session), CheckArmingStatusUseCase(panelService), Dispatchers.Unconfined),
            domain.core.GetDisarmParametersUseCase(panelService, Dispatchers.Unconfined),
            app.tracking.PanelTrackingReporter(fake { _, _ -> null }))
        val connects = mutableListOf<ConnectParams>()
        // Every navigation event the form sends is collected, so an empty list means the form did
        // not move on.
        CoroutineScope(Dispatchers.Unconfined + job).launch { form.navigation.collect { connects += it } }
        form.updateSsid("Home WiFi")
        form.updatePassword("secret")

        form.tryConnect()
        idle()
        // Armed: the disarm dialog is shown and nothing is navigated to.
        assertTrue(form.uiState.showDisarmDialog)
        assertTrue(connects.isEmpty())

        form.dismissDisarmDialog()
        // Disarming between the two attempts lets the second attempt pass the arming check.
        armStatus = ArmStatus.Disarmed
        form.tryConnect()
        idle()
        // The navigation carries the validated code, panel P2 and the SSID and password typed in
        // earlier.
        assertEquals(listOf(ConnectParams(ValidatedSmsCode("1234"), "P2", "Home WiFi", "secret")), connects)
        job.cancel()
    }

    /**
     * Runs every task queued on the Robolectric main looper before returning.
     */
    private fun idle() = org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
}
