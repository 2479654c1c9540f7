/*
 * Checks that GetCamerasUseCase, invoked with no arguments, finds the current panel through
 * PanelService and passes its id to the camera service. The id P7 reaches the service only through
 * the replaying flow that CachedPanelRepository gets as getPanelUpdates. The hand-written
 * CameraService records each id it is asked for and answers with a fixed LanreDexCameras, which
 * must come back unchanged.
 */
package domain.core

import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.FloorCameras
import com.selvozo.models.lanredex.LanreDexCameras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import sector.api.CameraService
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** The cameras are asked of the camera service for the current panel, and its answer is handed on. */
class GetCamerasUseCaseTest {

    /**
     * Proxy for interface T whose every call is answered by the lambda from the method name and
     * arguments, with null arguments turned into an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun camerasOfTheCurrentPanel() = runBlocking {
        val job = Job()
        // replay = 1 lets emit return without a collector and hands P7 to the repository when it
        // subscribes later.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "P7")))
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake<sector.api.SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = fake<Login> { _, _ -> null },
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Records every getCameras call, so the test sees both the panel id used and that the
        // service was asked exactly once.
        val asked = mutableListOf<String>()
        val cameras = LanreDexCameras(listOf(FloorCameras()))
        val cameraService = object : CameraService {
            override suspend fun getCameras(panelId: String): ApiResult<ApiError, LanreDexCameras> {
                asked += panelId
                return ApiResult.Success(cameras)
            }
        }
        // The camera service is the eighth argument; every other dependency answers null to any
        // call.
        val panelService = PanelService(
            cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, cameraService, fake { _, _ -> null }
        )

        val result = GetCamerasUseCase(panelService)()
        // Cancelling the job stops what the repository runs in its scope, so runBlocking can
        // return.
        job.cancel()

        assertEquals(listOf("P7"), asked)
        assertEquals(cameras, (result as ApiResult.Success).value)
    }
}
