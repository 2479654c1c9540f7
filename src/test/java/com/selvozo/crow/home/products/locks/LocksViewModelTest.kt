/*
 * Takes a lock through a full lock and unlock round. The LocksViewModel turns a switch into an
 * event asking for the panel code. A PinCodeViewModel built from that event takes the code digit
 * by digit, and the request goes out through the panel service fake, which records it. The screen
 * state is seeded directly, the panel comes from a replayed update flow, and one Job bounds the
 * cache's coroutines.
 */
package com.selvozo.crow.home.products.locks

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.arming.ArmPanelEventUseCase
import app.dashboard.TrackingCallback
import app.legacy.panel.LegacyPanelRepository
import app.locks.LockDependencies
import app.locks.LockEventUseCase
import app.locks.LockUseCase
import app.locks.ui.LocksUiState
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import arming.pin.PinEntry
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.crow.locks.domain.model.LockItemModelStatus
import com.selvozo.crow.pin.presentation.model.PinEvent
import com.selvozo.data.dto.ChangeLockStatusRequestDto
import com.selvozo.models.LockStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.SoundLevel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pin.viewmodel.PinCodeViewModel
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

/** Switching a lock asks for the panel code; the code then goes out as a lock or unlock request. */
@RunWith(RobolectricTestRunner::class)
class LocksViewModelTest {

    /**
     * A proxy fake for interface T: every call goes to answer with the method name and its
     * arguments, or an empty array when there are none.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun switchingALockSendsTheLockAndUnlockRequests() {
        val job = Job()
        val requests = mutableListOf<Pair<String, ChangeLockStatusRequestDto>>()
        // None of the login fake's methods answers, so the p1 in each request must come from the
        // panel emitted below.
        val login = fake<Login> { _, _ -> null }
        val panelUpdates = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // The six-digit codes typed below match panelCodeLength 6.
        panelUpdates.tryEmit(ApiResult.Success(Panel(panelCodeLength = 6, panelId = "p1")))
        val cache = CachedPanelRepository(
            remoteSource = fake<PanelService> { _, _ -> null },
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panelUpdates else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Records each call as its method name paired with its first argument cast to
        // ChangeLockStatusRequestDto, so a call of any other shape throws here. Every answer is
        // Success(Unit).
        val control = fake<PanelService> { name, args ->
            requests += name to args[0] as ChangeLockStatusRequestDto
            ApiResult.Success(Unit)
        }
        val panelService = app.repository.PanelService(
            cache, fake<DoorsAndWindowsService> { _, _ -> null }, fake<EventHistoryService> { _, _ -> null },
            fake<SmartplugService> { _, _ -> null }, control, fake<ArmingService> { _, _ -> null },
            fake<TemperatureService> { _, _ -> null }, fake<CameraService> { _, _ -> null }, login
        )
        // The use case and its parts get Unconfined, so coroutines they dispatch start in the
        // caller's thread.
        val lockEvents = LockEventUseCase(
            LockUseCase(panelService, Dispatchers.Unconfined),
            LockDependencies(panelService, Dispatchers.Unconfined),
            Dispatchers.Unconfined
        )
        val viewModel = LocksViewModel(true, SavedStateHandle(), panelService,
            app.repository.LocksRepository(login, cache, panelService, fake<sector.api.LockService> { _, _ -> null }, fake<preferences.LiveAppPreferences> { _, _ -> null }),
            fake<app.resources.ResourceProvider> { _, _ -> null })
        val door = LockItemModel(
            serial = "s1", label = "Front door", lockStatus = LockStatus.Unlocked,
            status = LockItemModelStatus.FINISHED, soundLevel = SoundLevel.values().first(),
            autolockEnabled = false, hasAdminRights = true
        )
        // Seeds the screen with one unlocked, finished lock instead of loading it.
        viewModel._uiState.value = LocksUiState(locks = listOf(door))

        // Two rounds, lock with 123456 and then unlock with 654321, each expected as one request
        // in that order.
        for ((status, code) in listOf(LockStatus.Locked to "123456", LockStatus.Unlocked to "654321")) {
            val event = runBlocking {
                // door is the original unlocked item in both rounds; only the requested status
                // differs.
                viewModel.onLockAttemptStateChange(door, status)
                viewModel.eventChannel.receive() as LocksScreenEvent.LocksUiEvent
            }
            // Before any code is typed, the shown lock already has the requested status and is
            // LOADING.
            assertEquals(status, viewModel.uiState.value.locks.single().lockStatus)
            assertEquals(LockItemModelStatus.LOADING, viewModel.uiState.value.locks.single().status)
            val pinEvent = when (event.operation) {
                LockingOperation.Lock -> PinEvent.Locking.Lock(event.serial)
                LockingOperation.Unlock -> PinEvent.Locking.Unlock(event.serial)
            }
            // The panel id and code length come from the event, not from the test.
            val pin = PinCodeViewModel(
                event.panelId, event.codeLength, pinEvent,
                ArmPanelEventUseCase(
                    cache, panelService,
                    LegacyPanelRepository(cache, fake<PanelService> { _, _ -> null }, fake<SyvaVan> { _, _ -> null }, login),
                    Dispatchers.Unconfined
                ),
                lockEvents, fake<TrackingCallback> { _, _ -> null }
            )
            // Each character is sent as a Digit with its zero-based position, six entries per
            // code.
            code.forEachIndexed { index, digit -> pin.actionHandler(PinEntry.Digit(index, digit.toString())) }
            idle()
            // Ends the round; after the second round the lock is back to FINISHED.
            viewModel.onLockOperationCompleted(event.serial)
        }
        job.cancel()
        assertEquals(
            listOf(
                "lock" to ChangeLockStatusRequestDto("123456", "p1", "s1"),
                "unlock" to ChangeLockStatusRequestDto("654321", "p1", "s1"),
            ),
            requests
        )
        assertEquals(LockItemModelStatus.FINISHED, viewModel.uiState.value.locks.single().status)
    }

    /**
     * Twenty rounds of main-looper idling with 10 ms sleeps, about 200 ms in all, so work started
     * off the main thread can post back and run.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
