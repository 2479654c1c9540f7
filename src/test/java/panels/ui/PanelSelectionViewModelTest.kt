/*
 * Builds PanelSelectionViewModel over a LegacyPanelRepository and a CachedPanelRepository whose
 * remote and storage ends are proxies that record what they are asked. The list is expected to
 * load without any call. Then setDefaultPanelCoroutine picks p2, which must reach the remote
 * setDefaultPanel once and trigger one fetch of p2. That fetch fails, yet the default-panel result
 * is still expected to be Success.
 */
package panels.ui

import android.os.Looper
import app.legacy.panel.LegacyPanelRepository
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.AccessGroup
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ApiResult
import sector.api.PanelService
import sector.api.SmartplugService
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** Panel list and switching: the account's panels are listed, and the one picked becomes the default. */
@RunWith(RobolectricTestRunner::class)
class PanelSelectionViewModelTest {

    /**
     * Dynamic proxy for interface T that routes each call to answer by method name and arguments;
     * calls without arguments get an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun panelsAreListedAndThePickedOneBecomesTheDefault() {
        val job = Job()
        // Ids passed to setDefaultPanel, in call order; fetched below does the same for
        // fetchPanel.
        val defaults = mutableListOf<String>()
        val fetched = mutableListOf<String>()
        val panels = listOf(
            PanelListItem("p1", "Home", AccessGroup.LEGAL_OWNER, ArmStatus.Disarmed, InstallationStatus.Active, true),
            PanelListItem("p2", "Cabin", AccessGroup.USER, ArmStatus.ArmedTotal, InstallationStatus.Active, false),
        )
        // Every method other than the two handled ones answers a failure, so an unexpected remote
        // call cannot look successful.
        val remote = fake<PanelService> { name, args ->
            when (name) {
                "getPanelList" -> ApiResult.Success(panels)
                "setDefaultPanel" -> { defaults += args[0] as String; ApiResult.Success(Unit) }
                else -> ApiResult.Failure(ApiError.Unknown(null))
            }
        }
        // The update stream never emits, and every fetch is recorded and fails, so nothing
        // asserted can come from a fetched panel.
        val cache = CachedPanelRepository(
            remoteSource = remote,
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, args ->
                when (name) {
                    "getPanelUpdates" -> MutableSharedFlow<ApiResult<ApiError, Panel>>()
                    "fetchPanel" -> { fetched += args[0] as String; ApiResult.Failure(ApiError.Unknown(null)) }
                    else -> null
                }
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = fake<Login> { _, _ -> null },
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val viewModel = PanelSelectionViewModel(
            LegacyPanelRepository(cache, remote, fake<SyvaVan> { _, _ -> null }, fake<Login> { _, _ -> null }),
            remote
        )
        // Nothing is called before this wait, so the list must be loaded when the view model is
        // created. awaitUntil gives up silently after five seconds.
        awaitUntil { viewModel.panels.value != null }
        assertEquals(listOf("Home", "Cabin"), viewModel.panels.value!!.map { it.displayName })

        // runBlocking returns only after setDefaultPanelCoroutine completes; its outcome is then
        // awaited on defaultPanelResult.
        runBlocking { setDefaultPanelCoroutine(viewModel, "p2") }
        awaitUntil { viewModel.defaultPanelResult.value != null }
        // Stops the cache's coroutines before the asserts.
        job.cancel()
        assertEquals(ApiResult.Success(Unit), viewModel.defaultPanelResult.value)
        assertEquals(listOf("p2"), defaults)
        // One fetch of p2 is expected even though it fails.
        assertEquals(listOf("p2"), fetched)
    }

    /**
     * Polls for up to five seconds, running the main looper's pending tasks and sleeping 20 ms
     * each round.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
