/*
 * Drives CameraRulesViewModel from a picked scenario to a saved and reloaded camera, with every
 * collaborator built as a java.lang.reflect.Proxy fake that answers by method name. The panel id
 * comes from a CachedPanelRepository whose panel-updates flow replays one Panel, wrapped in a
 * PanelService. The video service records each putVideoRecordingRules call and answers every other
 * call with a list holding the saved camera. After onScenarioClicked and onRuleSelected, the test
 * idles the main looper and cancels the repository's scope. It then checks the request sent, the
 * final ui state, the one emitted event and the tracking event.
 */
package camera.rules

import app.dashboard.TrackingCallback
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.videorecording.VideoRecordingPutRequest
import com.selvozo.models.videorecording.VideoRecordingResponse
import com.selvozo.trackingutils.CameraRuleEvent
import com.selvozo.trackingutils.TrackingEvent
import common.ServiceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import result.ApiResult
import sector.api.VideoRecordingService
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** Picking a camera rule option saves it on the current panel and shows the rules the server sends back. */
@RunWith(RobolectricTestRunner::class)
class CameraRulesViewModelTest {

    /**
     * T must be an interface, because Proxy implements only interfaces. Proxy passes null args for
     * calls without arguments, so these are turned into an empty array. A null answer to a method
     * returning a primitive makes the proxied call throw.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun pickedOptionIsSavedAndReloaded() = runBlocking {
        // Parent of the repository's scope; cancelling it stops whatever the repository still
        // collects once the assertions no longer need it.
        val job = Job()
        // replay = 1 keeps the emitted panel, so a collector that subscribes later still receives
        // it.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "P7")))
        // Dispatchers.Unconfined starts collection right away on the calling thread, so the panel
        // is known without a separate dispatcher to drive.
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake<sector.api.SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = fake<Login> { _, _ -> null },
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The repository comes first; the other eight dependencies answer null to every call.
        val panelService = PanelService(
            cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }
        )
        val camera = VideoRecordingResponse(cameraId = 5, name = "Hall", whenPartiallyArming = false, whenDisarming = false, rules = emptyList())
        // Differs from camera only in whenPartiallyArming, so the state check below shows that the
        // reloaded list, not the original, was applied.
        val saved = camera.copy(whenPartiallyArming = true)
        val puts = mutableListOf<Pair<Any?, VideoRecordingPutRequest>>()
        // args[0] is recorded as the panel the request targets and args[1] as the request body.
        val videoService = fake<VideoRecordingService> { name, args ->
            when (name) {
                "putVideoRecordingRules" -> { puts += args[0] to (args[1] as VideoRecordingPutRequest); ApiResult.Success(Unit) }
                else -> ApiResult.Success(listOf(saved))
            }
        }
        val tracked = mutableListOf<TrackingEvent>()
        val tracker = object : TrackingCallback {
            override fun onTrackingUpdate(event: TrackingEvent) { tracked += event }
            override fun onMessage(message: String?) {}
            override fun onEnabledChanged(enabled: Boolean) {}
        }
        // The first argument answers null to every call; the video service is wrapped in
        // ServiceHolder.
        val viewModel = CameraRulesViewModel(fake { _, _ -> null }, panelService, ServiceHolder(videoService), tracker)
        // Set directly as the selected camera; its cameraId 5 must appear in the request.
        viewModel.videoRecording = camera
        // the partially armed option (its title id is the one the request sends as "partialarmed")
        val scenario = AutomationScenario(null, com.selvozo.crow.R.string.camera_plugin_automation_partially_armed, 0, "row", true)

        // Only stores the scenario in the ui state, which is checked on the next line.
        viewModel.onScenarioClicked(scenario)
        assertEquals(scenario, viewModel.uiState.value.automationScenario)
        // true switches the option on, so the request must carry true.
        viewModel.onRuleSelected(scenario, true)
        // Lets work posted to the main looper finish before the results are read.
        ShadowLooper.idleMainLooper()
        job.cancel()

        // Sent on panel P7, taken from the replayed panel, for camera 5 with the option key and
        // the new value.
        assertEquals(listOf("P7" to VideoRecordingPutRequest(5, "partialarmed", true)), puts)
        // Equals a fresh state holding only the data, so the scenario stored earlier is no longer
        // held.
        assertEquals(CameraRulesUiState(data = saved), viewModel.uiState.value)
        // tryReceive does not suspend; if no event was sent, getOrNull gives null and the
        // assertion fails.
        assertEquals(RulesEvent.UpdateVideoResponse, viewModel.events.tryReceive().getOrNull())
        // Exactly one tracking event, naming the option and the action.
        assertEquals(listOf<TrackingEvent>(CameraRuleEvent.CameraRuleEdit("partially_armed", "pause")), tracked)
    }
}
