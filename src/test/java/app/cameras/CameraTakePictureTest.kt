/*
 * Builds the real panel repository, panel service and cameras view model with every other
 * collaborator replaced by reflection proxies, so the only data in play are a replaying panel
 * update for P1, a fully armed panel status and an empty camera list for that panel. After the
 * main looper is idled the view model is expected to report that camera list as loaded; invoking
 * the click reference with a camera and a room name should then set a snapshot navigation event
 * carrying the camera's serial, its label and the room.
 */
package app.cameras

import android.os.Looper
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.LanreDexCamera
import com.selvozo.models.lanredex.LanreDexCameras
import domain.core.GetCamerasUseCase
import domain.core.TrackMiniAppEventUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import sector.api.CameraService

/** The cameras load for the panel; with the panel fully armed, taking a picture of a camera opens its snapshot. */
@RunWith(RobolectricTestRunner::class)
class CameraTakePictureTest {

    /**
     * Routes every interface call to answer with the method name and arguments, using an empty
     * array when a call has none; a null answer becomes false for a primitive boolean return,
     * because a proxy returning null there would throw on unboxing, and stays null for every other
     * type.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    @Test
    fun armedPanelOpensTheSnapshotOfTheChosenCamera() {
        val login = fake<Login> { _, _ -> null }
        // With replay = 1, tryEmit succeeds before anyone collects and the panel is handed to the
        // repository's later collector.
        val updates = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        updates.tryEmit(ApiResult.Success(Panel(panelId = "P1", installationStatus = InstallationStatus.Active)))
        val job = Job()
        // Dispatchers.Unconfined runs the repository's collectors at once on the calling thread,
        // and the Job lets the test cancel them when it ends.
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") updates else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Fully armed is the state in which the test expects taking a picture to open the
        // snapshot.
        cached.panelStatus.tryEmit(ApiResult.Success(PanelStatus(status = ArmStatus.ArmedTotal, statusTime = "2026-12-15 10:00")))
        val cameras = LanreDexCameras()
        // Only getCameras for panel P1 returns the list; every other call answers null.
        val cameraService = fake<CameraService> { name, args -> if (name == "getCameras" && args[0] == "P1") ApiResult.Success(cameras) else null }
        val service = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, cameraService, login)
        val viewModel = CamerasViewModel(GetCamerasUseCase(service), service, login, TrackMiniAppEventUseCase(service, fake { _, _ -> null }))
        // Runs the work the view model posted to the main looper while loading the cameras.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CamerasState.Success(cameras, false), viewModel.uiState.value)

        ButtonClickReference(viewModel)(LanreDexCamera(serial = "C1", label = "Hall cam"), "Living room")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(CamerasEvent.NavigateToSnapshot(CamerasItemModel("C1", "Hall cam", "Living room")), viewModel.navigation.value)
        // Cancelling the job stops the repository's collectors so they do not run on into other
        // tests.
        job.cancel()
    }
}
