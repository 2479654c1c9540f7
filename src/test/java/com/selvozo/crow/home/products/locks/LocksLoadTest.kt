/*
 * Builds a LocksViewModel over real repositories whose outside services are reflection fakes,
 * starts its load, and checks the shown locks and the settings event. The update flow stays empty,
 * so the panel reaches the cache only through the fakes' fetchPanel, whose calls are recorded. The
 * cache's scope hangs off one Job, which is cancelled once the event is read.
 */
package com.selvozo.crow.home.products.locks

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.Lock
import com.selvozo.models.LockStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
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

/** The locks screen shows the current panel's locks and opens the locks settings with them. */
@RunWith(RobolectricTestRunner::class)
class LocksLoadTest {

    /**
     * A proxy fake for interface T: every call goes to answer with the method name and its
     * arguments, and null arguments become an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun theLocksOfThePanelAreShownAndHandedToTheSettings() {
        val job = Job()
        val login = fake<Login> { name, _ -> if (name == "getPanelId") "p1" else null }
        // status holds LockStatus.Locked.value, which the screen must map back to
        // LockStatus.Locked.
        val door = Lock(serial = "s1", label = "Front door", status = LockStatus.Locked.value)
        val fetched = mutableListOf<Any?>()
        // Nothing is emitted, so no panel arrives through updates.
        val panelUpdates = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // PanelService here is the sector.api interface; the repository class of that name is
        // written out in full below.
        val cache = CachedPanelRepository(
            remoteSource = fake<PanelService> { _, _ -> null },
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, args ->
                when (name) {
                    "getPanelUpdates" -> panelUpdates
                    "fetchPanel" -> ApiResult.Success(Panel(panelId = "p1", locks = listOf(door))).also { fetched += args[0] }
                    else -> null
                }
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = app.repository.PanelService(
            cache, fake<DoorsAndWindowsService> { _, _ -> null }, fake<EventHistoryService> { _, _ -> null },
            fake<SmartplugService> { _, _ -> null }, fake<PanelService> { _, _ -> null }, fake<ArmingService> { _, _ -> null },
            fake<TemperatureService> { _, _ -> null }, fake<CameraService> { _, _ -> null }, login
        )
        val viewModel = LocksViewModel(true, SavedStateHandle(), panelService,
            app.repository.LocksRepository(login, cache, panelService, fake<sector.api.LockService> { _, _ -> null }, fake<preferences.LiveAppPreferences> { _, _ -> null }),
            fake<app.resources.ResourceProvider> { _, _ -> null })

        viewModel.launchLoad()
        // Idling runs only what is already posted to the main looper. The short sleeps between
        // twenty rounds, about 200 ms in all, give work on other threads time to post its results.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        val shown = viewModel.uiState.value
        // One fetch was made, for the panel id p1.
        assertEquals(listOf("p1"), fetched)
        assertEquals(false, shown.isLoading)
        // Pairing serial with status lets one assertion check both the list and the status
        // mapping.
        assertEquals(listOf("s1" to LockStatus.Locked), shown.locks.map { it.serial to it.lockStatus })

        viewModel.onSettingsClicked()
        // receive suspends until an event is sent, and the cast fails if any other event comes
        // first.
        val event = runBlocking { viewModel.eventChannel.receive() } as LocksScreenEvent.OpenGeneralSettings
        job.cancel()
        assertEquals(listOf("Front door"), event.locksList.map { it.label })
        // The ordered list holds the same lock, matched by serial.
        assertEquals(listOf("s1"), event.orderedLocksList.lockList?.map { it.serial })
    }
}
