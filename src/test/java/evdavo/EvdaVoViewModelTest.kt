/*
 * Builds EvdaVoViewModel over a PanelService whose current panel, P2 with SmartplugSettings
 * access, arrives through a replaying flow, and whose smart plug calls all go to one recording
 * proxy. After the main looper drains, the single plug from getSmartPlugStatus must show as Lamp,
 * off, with settings access. Switching it on must send turnOn for P2 and plug 7 and flip the item
 * to on. A later armed status must turn a plug click into the PanelArmed error.
 */
package evdavo

import android.os.Looper
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.ArmStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import reflection.cache.ReviewPromptingCache
import result.ApiResult
import review.ReviewLauncher
import sector.api.SmartplugService
import site.SiteRepository
import java.lang.reflect.Proxy

/**
 * The smart plug list: the panel's plugs load with the settings access of the panel, and a plug
 * switched on is sent for the panel and shown on.
 */
@RunWith(RobolectricTestRunner::class)
class EvdaVoViewModelTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun plugsLoadAndOneIsSwitchedOn() {
        val sent = mutableListOf<Pair<String, List<Any?>>>()
        // dropLast(1) drops the Continuation that a proxy receives as the last argument of a
        // suspend function, leaving only the caller's arguments.
        val plugs = fake<SmartplugService> { name, args ->
            sent += name to args.dropLast(1)
            if (name == "getSmartPlugStatus") ApiResult.Success(listOf(Smartplug(id = "7", serialNo = "S7", label = "Lamp", state = "off")))
            else ApiResult.Success(Unit)
        }
        // getHasGooglePlayReviewAvailable must answer a Boolean, since a proxy returning null for
        // a primitive return type throws; every other call answers null.
        val login = fake<Login> { name, _ -> if (name == "getHasGooglePlayReviewAvailable") false else null }
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.tryEmit(ApiResult.Success(Panel(panelId = "P2", access = setOf("SmartplugSettings"))))
        val job = Job()
        // The same plug proxy is both the repository's smart plug source and PanelService's, so
        // every plug call lands in sent.
        val cached = CachedPanelRepository(fake { _, _ -> null }, plugs,
            fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            fake<PanelEventListener> { _, _ -> null }, login, fake<SyvaVan> { _, _ -> null },
            CoroutineScope(Dispatchers.Unconfined + job))
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, plugs,
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)

        val viewModel = EvdaVoViewModel(panelService, fake { _, _ -> null },
            ReviewPromptingCache(login, SiteRepository(ReviewLauncher())), domain.core.TrackMiniAppEventUseCase(panelService, fake { _, _ -> null }))
        shadowOf(Looper.getMainLooper()).idle()
        val plug = viewModel.uiStateView.value.items.single()
        assertEquals(listOf("7", "Lamp", SmartplugStatus.OFF, true), listOf(plug.itemId, plug.label, plug.smartplugStatus, plug.hasSettingsAccess))

        viewModel.onSmartPlugChecked(true, plug)
        shadowOf(Looper.getMainLooper()).idle()
        job.cancel()

        // Checks the last call, not the only one: loading the list also recorded
        // getSmartPlugStatus.
        assertEquals("turnOn" to listOf("P2", "7"), sent.last())
        val switched = viewModel.uiStateView.value.items.single()
        // After the main looper has run the switch, the plug is on, marked as changed and no
        // longer loading.
        assertEquals(listOf(SmartplugStatus.ON, true, false), listOf(switched.smartplugStatus, switched.statusChanged, switched.isLoading))

        // With the panel armed, the plug's settings stay shut and the armed error stays shown.
        cached.panelStatus.tryEmit(ApiResult.Success(PanelStatus(status = ArmStatus.ArmedTotal)))
        viewModel.onItemClick(plug)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadState.PanelArmed, viewModel.uiStateView.value.error)
    }
}
