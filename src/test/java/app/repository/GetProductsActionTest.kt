/*
 * Checks the product list that GetProductsAction builds for the active panel P1. The panel reaches
 * PanelService through CachedPanelRepository, whose update proxy answers fetchPanel with it and
 * getPanelUpdates with an empty flow. The login proxy turns on the arming-automation feature, so
 * both the panel capability and the user feature behind automations are present.
 */
package app.repository

import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelCapability
import com.selvozo.models.error.ApiError
import com.selvozo.models.product.AppType
import com.selvozo.models.product.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import java.lang.reflect.Proxy

/** The products of a panel: the fixed ones in order, and automations when the panel and the user have them. */
class GetProductsActionTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun productsOfAPanelWithScheduledArming() = runBlocking {
        // ScheduledArming is the panel's side of the automations condition.
        val panel = Panel(panelId = "P1", installationStatus = InstallationStatus.Active, capabilities = setOf(PanelCapability.ScheduledArming))
        // Only hasArmingAutomationFeature answers true; every other login call gets null.
        val login = fake<Login> { name, _ -> if (name == "hasArmingAutomationFeature") true else null }
        val job = Job()
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ ->
                when (name) {
                    "getPanelUpdates" -> MutableSharedFlow<ApiResult<ApiError, Panel>>()
                    "fetchPanel" -> ApiResult.Success(panel)
                    else -> null
                }
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Apart from the cache and login, all seven dependencies are proxies that answer null.
        val service = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)

        // The fixed products come in this order, with ProductType and AppType values mixed and
        // Automations last. Only the types are compared.
        assertEquals(
            listOf(ProductType.Magnets, AppType.People, ProductType.History, AppType.Settings, ProductType.Automations),
            GetProductsAction(service, "P1")().map { it.type }
        )
        job.cancel()
    }
}
