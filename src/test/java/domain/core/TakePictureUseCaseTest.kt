/*
 * Checks TakePictureUseCase with a current panel P3, given through a replaying flow to
 * CachedPanelRepository, and an InMemoryPhotoRepository over a hand-written PhotoService. The
 * service records each panel and camera pair it gets and answers with a Base64 PNG. The use case
 * must ask once for P3 and CAM-1, return the camera id as its success value, and leave an entry
 * under that id in the repository's bitmaps map.
 */
package domain.core

import android.graphics.Bitmap
import android.util.Base64
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PhotographDto
import com.selvozo.models.error.ApiError
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import photo.InMemoryPhotoRepository
import result.ApiResult
import sector.api.PhotoService
import syvavan.PanelRepository

/** A snapshot is asked of the current panel's camera and kept under the camera id, which the snapshot screen reads. */
@RunWith(RobolectricTestRunner::class)
class TakePictureUseCaseTest {

    /**
     * Proxy for T that answers each call through the lambda by method name and arguments; every
     * dependency built with it here answers null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun snapshotOfTheCurrentPanelsCamera() = runBlocking {
        val job = Job()
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // The panel is emitted before the repository exists; replay = 1 keeps it for the
        // repository's later subscription.
        panels.emit(ApiResult.Success(Panel(panelId = "P3")))
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake<sector.api.SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = fake<Login> { _, _ -> null },
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = PanelService(
            cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }
        )
        // A real 2 by 2 ARGB PNG at quality 100, so whatever decodes the Base64 payload gets valid
        // image bytes; Robolectric supplies the Bitmap and compress calls.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val asked = mutableListOf<Pair<String, String>>()
        // Records each call and answers with the PNG in Base64 and Hall as the second field.
        val photos = InMemoryPhotoRepository(object : PhotoService {
            override suspend fun takePicture(panelId: String, cameraId: String): ApiResult<ApiError, PhotographDto?> {
                asked += panelId to cameraId
                return ApiResult.Success(PhotographDto(Base64.encodeToString(png, Base64.DEFAULT), "Hall"))
            }
        })

        val result = TakePictureUseCase(panelService, photos)("CAM-1")
        job.cancel()

        assertEquals(listOf("P3" to "CAM-1"), asked)
        // The success value is the camera id that was passed in, not the picture itself.
        assertEquals(ApiResult.Success("CAM-1"), result)
        assertNotNull(photos.bitmaps["CAM-1"])
    }
}
