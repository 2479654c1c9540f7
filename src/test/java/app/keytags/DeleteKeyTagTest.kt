/*
 * Runs DeleteKeyTagUseCase on a real PanelService whose cached panel repository reads its panel
 * from a replaying shared flow. Every other dependency is a null-answering proxy. The flow is
 * primed with panel P7 before the cache is built, so the use case finds that panel as the current
 * one. The key tag repository fake records each call's name and first two arguments and answers
 * success. Cancelling the shared Job after the call stops the cache's work in its scope.
 */
package app.keytags

import app.keytags.repository.KeyTagRepository
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import common.ServiceHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** Removing a key tag asks the key tag service to unpair it on the current panel. */
class DeleteKeyTagTest {

    /**
     * Proxy fake: every call goes to answer by method name, with an empty array in place of null
     * arguments.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun keyTagIsUnpairedOnTheCurrentPanel() = runBlocking {
        val job = Job()
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // Emitted before the cache exists; replay = 1 keeps the panel for the cache to collect
        // later.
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
        val panelService = PanelService(
            cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }
        )
        val calls = mutableListOf<List<Any?>>()
        // Records the method name and its first two arguments, and answers success to every call.
        val keyTags = fake<KeyTagRepository> { name, args ->
            calls += listOf(name, args[0], args[1])
            ApiResult.Success(Unit)
        }

        // person-3 identifies the key tag to remove; the panel id is expected to come from the
        // cached panel, not from this call.
        val result = DeleteKeyTagContinuation(
            DeleteKeyTagUseCase(panelService, ServiceHolder(keyTags), Dispatchers.Unconfined), "person-3"
        )
        // Cancelled only after the result is in, so the cache could read the panel while the call
        // ran.
        job.cancel()

        // Exactly one call, naming panel P7 from the flow and the person id given above.
        assertEquals(listOf(listOf<Any?>("removePairing", "P7", "person-3")), calls)
        assertEquals(ApiResult.Success(Unit), result)
    }
}
