package evdavo

import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.SmartplugTimer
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
import reflection.cache.ReviewPromptingCache
import result.ApiResult
import review.ReviewLauncher
import sector.api.SmartplugService
import site.SiteRepository
import java.lang.reflect.Proxy

/** A plug's timers saved from its settings are sent for the current panel and read back from there. */
@RunWith(RobolectricTestRunner::class)
class SmartplugTimersTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun savedTimersAreReadBack() {
        val stored = mutableMapOf<Pair<Any?, Any?>, Any?>()
        val plugs = fake<SmartplugService> { name, args ->
            when (name) {
                "setTimers" -> ApiResult.Success(Unit).also { stored[args[0] to args[1]] = args[2] }
                "getTimers" -> ApiResult.Success(stored[args[0] to args[1]] ?: emptyList<SmartplugTimer>())
                else -> ApiResult.Success(emptyList<Any>())
            }
        }
        val login = fake<Login> { name, _ -> if (name == "getHasGooglePlayReviewAvailable") false else null }
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P2")))
        val job = Job()
        val cached = CachedPanelRepository(fake { _, _ -> null }, plugs,
            fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            fake<PanelEventListener> { _, _ -> null }, login, fake<SyvaVan> { _, _ -> null },
            CoroutineScope(Dispatchers.Unconfined + job))
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, plugs,
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val viewModel = EvdaVoViewModel(panelService, fake { _, _ -> null },
            ReviewPromptingCache(login, SiteRepository(ReviewLauncher())), domain.core.TrackMiniAppEventUseCase(panelService, fake { _, _ -> null }))

        val timer = SmartplugTimer(hour = 7, minute = 30, on = true, monday = true, friday = true)
        val saved = runBlocking { viewModel.saveTimers("S7", listOf(timer)) }
        val read = runBlocking { viewModel.fetchTimers("S7") }
        job.cancel()

        assertEquals(ApiResult.Success(Unit), saved)
        assertEquals(listOf(timer), (read as ApiResult.Success).value)
        assertEquals(setOf("P2" to "S7"), stored.keys)
    }
}
