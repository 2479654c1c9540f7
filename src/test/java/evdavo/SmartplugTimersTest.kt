/*
 * Saves and reads timers for plug S7 through EvdavoViewModel, which uses LegacyPanelRepository
 * over a CachedPanelRepository whose current panel P2 comes from a replaying flow. The
 * SettingsDataSource proxy keeps timers in a map keyed by the first two arguments of
 * setSmartplugTimers and answers getSmartplugTimers from that same map. The read returns the saved
 * list only if both calls used the same key, and the test then requires that key to be P2 and S7.
 */
package evdavo

import app.legacy.panel.LegacyPanelRepository
import app.repository.CachedPanelRepository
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
import result.ApiResult
import sector.api.PanelService
import settingsources.SettingsDataSource
import java.lang.reflect.Proxy

/** A plug's timers saved from the older smart plug settings are sent for the current panel and read back. */
@RunWith(RobolectricTestRunner::class)
class SmartplugTimersTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun savedTimersAreReadBack() {
        // Keyed by the pair of the first two call arguments; the third argument of a set is the
        // value stored.
        val stored = mutableMapOf<Pair<Any?, Any?>, Any?>()
        // An unknown key reads back as an empty list, so a read under a different key than the
        // save shows up as a mismatch instead of an error.
        val settings = fake<SettingsDataSource> { name, args ->
            when (name) {
                "setSmartplugTimers" -> ApiResult.Success(Unit).also { stored[args[0] to args[1]] = args[2] }
                "getSmartplugTimers" -> ApiResult.Success(stored[args[0] to args[1]] ?: emptyList<SmartplugTimer>())
                else -> null
            }
        }
        val login = fake<Login> { _, _ -> null }
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P2")))
        val job = Job()
        val cached = CachedPanelRepository(fake { _, _ -> null }, fake { _, _ -> null },
            fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            fake<PanelEventListener> { _, _ -> null }, login, fake<SyvaVan> { _, _ -> null },
            CoroutineScope(Dispatchers.Unconfined + job))
        val viewModel = EvdavoViewModel(
            LegacyPanelRepository(cached, fake<PanelService> { _, _ -> null }, fake<SyvaVan> { _, _ -> null }, login),
            settings,
        )

        val timer = SmartplugTimer(hour = 7, minute = 30, on = true, monday = true, friday = true)
        val saved = runBlocking { viewModel.saveTimers("S7", listOf(timer)) }
        val read = runBlocking { viewModel.fetchTimers("S7") }
        job.cancel()

        assertEquals(ApiResult.Success(Unit), saved)
        assertEquals(listOf(timer), (read as ApiResult.Success).value)
        // Exactly one key was written, pairing the panel from the flow with the plug serial given
        // to the view model.
        assertEquals(setOf("P2" to "S7"), stored.keys)
    }
}
