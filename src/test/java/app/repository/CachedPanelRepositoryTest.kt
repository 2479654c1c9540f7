/*
 * Builds a CachedPanelRepository whose remote panel list is empty, calls getPanelList, and checks
 * both its answer and the panel count handed to storage. Every storage call other than
 * setPanelCount is answered with null and not recorded.
 */
package app.repository

import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.datasource.panel.PanelType
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelListItem
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import sector.api.PanelService
import sector.api.SmartplugService
import syvavan.PanelRepository
import java.lang.reflect.Proxy

class CachedPanelRepositoryTest {

    /** An implementation of [type] whose calls go to [answer] by method name. */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun emptyPanelListIsNoPanelIdAndTheCountIsStored() = runBlocking {
        val counts = mutableListOf<Int>()
        val job = Job()
        val repository = CachedPanelRepository(
            remoteSource = fake<PanelService> { name, _ ->
                if (name == "getPanelList") ApiResult.Success(emptyList<PanelListItem>()) else null
            },
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ ->
                if (name == "getPanelUpdates") MutableSharedFlow<ApiResult<ApiError, Panel>>() else null
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = fake<Login> { _, _ -> null },
            panelStoredService = fake<SyvaVan> { name, args ->
                if (name == "setPanelCount") counts += args[0] as Int
                null
            },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )

        val result = repository.getPanelList()
        // Cancelled right after the call, so nothing the repository started in its scope outlives
        // the test.
        job.cancel()

        // An empty list is expected to give a failure rather than an empty success: NoPanelId for
        // panel type TC.
        assertEquals(ApiResult.Failure(PanelState.NoPanelId(PanelType.TC)), result)
        // The count is expected to be stored exactly once, as 0.
        assertEquals(listOf(0), counts)
    }
}
