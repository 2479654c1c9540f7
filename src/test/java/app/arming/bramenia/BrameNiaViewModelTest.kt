/*
 * Builds BrameNiaViewModel on the same real stack the arming use case test uses: a cache, a panel
 * service and a legacy repository over reflection fakes. Here, though, the cache's panel update
 * flow replays one given panel. A panel with brameNiaEnabled must arm at once with an empty code
 * and must not ask for the PIN. A panel with a code length of 6 must ask for the PIN dialog,
 * carrying its id and code length, and must send nothing. awaitUntil idles the main looper until
 * the view model's state catches up.
 */
package app.arming.bramenia

import android.os.Looper
import app.arming.ArmPanelEventUseCase
import app.legacy.panel.LegacyPanelRepository
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import arming.pin.ArmingState
import com.selvozo.data.dto.arming.ArmStatusRequestDto
import com.selvozo.models.ArmStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.arming.ArmingEvent
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import sector.api.ArmingService
import sector.api.CameraService
import sector.api.DoorsAndWindowsService
import sector.api.EventHistoryService
import sector.api.PanelService
import sector.api.SmartplugService
import sector.api.TemperatureService
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** The home's arm slider: quick arm goes out without a code; otherwise the PIN dialog is asked for. */
@RunWith(RobolectricTestRunner::class)
class BrameNiaViewModelTest {

    /**
     * Builds a fake of interface T: each call passes its method name and its arguments (empty when
     * there are none) to answer, whose value is returned.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * Each call builds a fresh stack around panel; requests collects this model's arming calls,
     * and job is the parent of the cache's scope, so one cancel stops every stack made with it.
     */
    private fun viewModel(panel: Panel, requests: MutableList<Pair<String, ArmStatusRequestDto>>, job: Job): BrameNiaViewModel {
        val login = fake<Login> { _, _ -> null }
        // replay = 1 keeps the panel, so a collector of getPanelUpdates gets it even when it
        // starts after the emit.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // emit is a suspend call, hence runBlocking; with replay room it stores the panel without
        // waiting for a collector.
        runBlocking { panels.emit(ApiResult.Success(panel)) }
        val cache = CachedPanelRepository(
            remoteSource = fake<PanelService> { _, _ -> null },
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Seeds the cached status as Disarmed before any arming.
        runBlocking { cache.panelStatus.emit(ApiResult.Success(PanelStatus(status = ArmStatus.Disarmed))) }
        // Records every arming call under its method name, with its first argument taken as the
        // request, and reports success.
        val arming = fake<ArmingService> { name, args ->
            requests += name to args[0] as ArmStatusRequestDto
            ApiResult.Success(Unit)
        }
        val panelService = app.repository.PanelService(
            cache, fake<DoorsAndWindowsService> { _, _ -> null }, fake<EventHistoryService> { _, _ -> null },
            fake<SmartplugService> { _, _ -> null }, fake<PanelService> { _, _ -> null }, arming,
            fake<TemperatureService> { _, _ -> null }, fake<CameraService> { _, _ -> null }, login
        )
        val useCase = ArmPanelEventUseCase(
            cache, panelService,
            LegacyPanelRepository(cache, fake<PanelService> { _, _ -> null }, fake<SyvaVan> { _, _ -> null }, login),
            Dispatchers.Unconfined
        )
        // The view model shares the same panel service that the use case sends through.
        return BrameNiaViewModel(useCase, panelService)
    }

    @Test
    fun quickArmArmsWithoutCodeAndOtherwiseAsksForThePin() {
        val job = Job()
        val quick = mutableListOf<Pair<String, ArmStatusRequestDto>>()
        // The quick-arm case: brameNiaEnabled is set, so arming needs no code.
        val quickModel = viewModel(Panel(panelId = "p1", brameNiaEnabled = true), quick, job)
        quickModel.tryArmingEvent(ArmingEvent.Arm)
        // tryArmingEvent returns before the arming finishes, so the test waits, for at most five
        // seconds, until the state reports Success.
        awaitUntil { quickModel._uiState.value.armingStatus == ArmingState.Success }
        // The request carries an empty string where a code would go.
        assertEquals(listOf("arm" to ArmStatusRequestDto("p1", "")), quick)
        assertFalse(quickModel._uiState.value.triggerPinCodeDialog)

        val withPin = mutableListOf<Pair<String, ArmStatusRequestDto>>()
        // This panel sets only an id and a code length of 6, so arming has to wait for a PIN.
        val pinModel = viewModel(Panel(panelId = "p2", panelCodeLength = 6), withPin, job)
        pinModel.tryArmingEvent(ArmingEvent.Arm)
        awaitUntil { pinModel._uiState.value.triggerPinCodeDialog }
        // Stops both stacks' coroutines; the state checked below was settled by the wait above.
        job.cancel()
        assertTrue(pinModel._uiState.value.triggerPinCodeDialog)
        assertEquals("p2", pinModel._uiState.value.panelId)
        assertEquals(6, pinModel._uiState.value.codeLength)
        // Nothing is sent while the PIN dialog is still open.
        assertEquals(emptyList<Pair<String, ArmStatusRequestDto>>(), withPin)
    }

    /**
     * Polls condition: each round idles the main looper so that posted work runs, then sleeps 20
     * ms. It gives up silently after 5 s, so a timeout only shows as a failing assert afterwards.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Robolectric holds tasks posted to the main looper until it is idled, so this runs
            // them.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
