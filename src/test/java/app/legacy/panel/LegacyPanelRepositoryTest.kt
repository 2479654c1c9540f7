/*
 * Checks that LegacyPanelRepository, asked for the panel list while the login has no usable panel
 * id, returns the remote list unchanged and stores the id of the item flagged default. Every
 * collaborator is a reflection proxy that answers by method name. A CachedPanelRepository is built
 * over the same panel service and login, and it runs on an unconfined dispatcher in a scope tied
 * to a Job. The test cancels that Job before it checks which id was recorded.
 */
package app.legacy.panel

import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import com.selvozo.models.AccessGroup
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.PanelListItem
import app.widget.PanelEventListener
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import sector.api.SmartplugService
import syvavan.PanelRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import sector.api.PanelService
import java.lang.reflect.Proxy

/** The older screens' panel list: with no panel chosen yet, the one flagged default becomes the chosen one. */
class LegacyPanelRepositoryTest {

    /**
     * Builds an implementation of interface T with java.lang.reflect.Proxy. Every call goes to
     * answer with the method name and its arguments, or an empty array when there are none, so any
     * method that answer does not handle returns null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    /**
     * List entries differ only in id and default flag; name, access group, arm status and
     * installation status are the same for all.
     */
    private fun item(id: String, isDefault: Boolean) =
        PanelListItem(id, "Panel $id", AccessGroup.ADMIN, ArmStatus.Disarmed, InstallationStatus.Active, isDefault)

    @Test
    fun defaultPanelIsChosen() = runBlocking {
        val chosen = mutableListOf<String>()
        // The only default item is the second one, so a repository that simply took the first
        // entry would record "1" and fail.
        val panels = listOf(item("1", false), item("2", true))
        // Only getPanelList is answered. Every other PanelService call returns null.
        val panelSource = fake<PanelService> { name, _ -> if (name == "getPanelList") ApiResult.Success(panels) else null }
        // Each updatePanelId call appends its id to chosen in call order, so the final check also
        // catches a second or extra choice.
        val login = fake<Login> { name, args ->
            when (name) {
                "getPanelId" -> ""
                "updatePanelId" -> { chosen += args[0] as String; null }
                else -> null
            }
        }
        // This Job is the parent of the cache's scope, and cancelling it stops any coroutine the
        // cache started.
        val job = Job()
        // Dispatchers.Unconfined runs launched coroutines on the calling thread until their first
        // suspension, so the cache's work starts inline without a looper or extra waiting.
        val cached = CachedPanelRepository(
            remoteSource = panelSource,
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ ->
                if (name == "getPanelUpdates") MutableSharedFlow<ApiResult<ApiError, Panel>>() else null
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The legacy repository shares panelSource and login with the cache, so both the list
        // fetch and the id update reach the fakes above.
        val repository = LegacyPanelRepository(cached, panelSource, fake<SyvaVan> { _, _ -> null }, login)
        // The result must equal Success over the very same list, which shows the list is passed
        // back without filtering or reordering.
        assertEquals(ApiResult.Success(panels), repository.getPanelListLegacy())
        job.cancel()
        // Exactly one update is expected, and it must carry the default item's id, "2".
        assertEquals(listOf("2"), chosen)
    }
}
