/*
 * Wires a real CachedPanelRepository and PanelService from dynamic-proxy fakes. A replayed panel
 * update supplies the panel id, and every call to the camera service is recorded. The snapshot
 * view model gets the camera id from its saved state and is driven by Robolectric's main looper.
 * The test checks the request's arguments, the navigation action and the progress step, first at
 * once and again after three seconds.
 */
package com.selvozo.crow.home.products.cameras.loadingsnapshot

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.crow.home.products.cameras.loadingsnapshot.LoadingSnapshotViewModel.SnapshotProgress
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PhotographDto
import com.selvozo.models.error.ApiError
import domain.core.TakePictureUseCase
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import photo.InMemoryPhotoRepository
import result.ApiResult
import sector.api.PhotoService
import syvavan.PanelRepository

/** The snapshot wait asks the panel's camera for a picture, steps through its texts, and then asks to show the picture. */
@RunWith(RobolectricTestRunner::class)
class LoadingSnapshotViewModelTest {

    /**
     * java.lang.reflect.Proxy routes every call on interface T to answer with the method's name
     * and arguments. A call with no arguments arrives as null, which is turned into an empty
     * array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun picturedCameraIsShownAfterTheSteps() {
        val job = Job()
        // replay = 1 lets tryEmit succeed before anyone collects, and it still hands panel p1 to a
        // later collector.
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.tryEmit(ApiResult.Success(Panel(panelId = "p1")))
        // Only getPanelUpdates answers with something; every other call on these fakes returns
        // null. The Unconfined dispatcher runs the cache's coroutines at once on the calling
        // thread, and the job lets the test cancel them at the end.
        val cache = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake<sector.api.SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = fake<Login> { _, _ -> null },
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Only the cache is used by this path; the eight other collaborators are fakes that answer
        // null.
        val panelService = app.repository.PanelService(
            cache, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }
        )
        val asked = mutableListOf<List<Any?>>()
        // Records the panel id and camera id of each request and answers with a picture that has
        // no image, labelled Hall.
        val photos = InMemoryPhotoRepository(fake<PhotoService> { _, args ->
            asked += listOf(args[0], args[1])
            ApiResult.Success(PhotographDto(image = null, label = "Hall"))
        })

        val viewModel = LoadingSnapshotViewModel(
            SavedStateHandle(mapOf("photoCameraId" to "cam1")), TakePictureUseCase(panelService, photos)
        )
        // idle runs the main looper's tasks that are already due, without moving its clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request was made: p1 comes from the panel flow and cam1 from the saved
        // state.
        assertEquals(listOf(listOf<Any?>("p1", "cam1")), asked)
        // The navigation action is already set while the progress text is still at its first step.
        assertEquals(LoadingSnapshotAction.NavigateToSnapshot("cam1"), viewModel.actions.value)
        assertEquals(SnapshotProgress.Step1, viewModel.uiState.value.progress)

        // Moves the looper's clock forward three seconds; by then the progress has reached Step2
        // and the state's second field is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Stops the cache's coroutines started on the scope built above.
        job.cancel()
        assertEquals(LoadingSnapshotUiState(SnapshotProgress.Step2, null), viewModel.uiState.value)
    }
}
