/*
 * Runs the products view model on top of the real panel repository and panel service, with proxies
 * for the other collaborators and real SharedPreferences from the Robolectric application. The
 * panel repository answers both the update stream and fetchPanel with panel P1, the status is
 * fully armed, and the doors and windows service reports one room with one open and one closed
 * device. The test observes the products LiveData after idling the main looper and expects the
 * magnets item to count the single open device as a warning while the history item counts none.
 */
package app.daldenix

import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.temperaturealert.GetTemperatureAlertsUseCase
import app.widget.PanelEventListener
import com.selvozo.models.ArmStatus
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.FloorEntrances
import com.selvozo.models.lanredex.HouseEntrances
import com.selvozo.models.lanredex.RoomEntrances
import com.selvozo.models.product.ProductType
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import preferences.DemoPreferences
import preferences.LiveAppPreferences
import preferences.LiveAppSettings
import result.ApiResult

/** The products list: open doors and windows count as warnings on the magnets while the panel is armed. */
@RunWith(RobolectricTestRunner::class)
class ProductsViewModelTest {

    /**
     * A proxy sends each call to answer by method name; a null answer becomes false for a
     * primitive boolean return, where null would fail on unboxing, and null for other types.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    @Test
    fun openDoorsAreWarningsOnTheMagnetsOfAnArmedPanel() {
        // One real preferences file backs both the live app preferences fake and DemoPreferences.
        val context: Context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("live", Context.MODE_PRIVATE)
        val panel = Panel(panelId = "P1", installationStatus = InstallationStatus.Active)
        val login = fake<Login> { _, _ -> null }
        // replay = 1 keeps the panel for the repository's collector, which subscribes after the
        // emit.
        val updates = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        updates.tryEmit(ApiResult.Success(panel))
        val job = Job()
        // Unconfined collectors run immediately in the caller; the job is cancelled at the end of
        // the test.
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ ->
                when (name) {
                    "getPanelUpdates" -> updates
                    "fetchPanel" -> ApiResult.Success(panel)
                    else -> null
                }
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // The panel status is set straight on the repository's flow; being armed is what makes
        // open devices count as warnings.
        cached.panelStatus.tryEmit(ApiResult.Success(PanelStatus(status = ArmStatus.ArmedTotal, statusTime = "2026-12-15 10:00")))
        // One floor with one room and two devices: d1 open and d2 closed, so exactly one warning
        // is expected.
        val entrances = HouseEntrances(listOf(FloorEntrances(rooms = listOf(RoomEntrances(devices = listOf(
            EntranceDevice(id = "d1", closed = false), EntranceDevice(id = "d2", closed = true)))))))
        // The doors and windows service is the second PanelService argument and answers only
        // getDoorsAndWindows.
        val service = PanelService(cached, fake<sector.api.DoorsAndWindowsService> { name, _ ->
            if (name == "getDoorsAndWindows") ApiResult.Success(entrances) else null
        }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        // sharedPreferences returns the real file and settingsFor builds default settings for
        // whatever product type is requested.
        val livePrefs = fake<LiveAppPreferences> { name, args ->
            when (name) {
                "sharedPreferences" -> prefs
                "settingsFor" -> LiveAppSettings(args[0] as ProductType)
                else -> null
            }
        }
        val viewModel = ProductsViewModel(service, livePrefs,
            GetTemperatureAlertsUseCase(service, fake { _, _ -> null }, Dispatchers.Unconfined), login, DemoPreferences(prefs))

        var items: List<MiniAppItemModel> = emptyList()
        // observeForever keeps the LiveData active without a lifecycle owner; items always holds
        // the latest emission.
        viewModel.productsJob.observeForever { items = it }
        shadowOf(Looper.getMainLooper()).idle()

        // single throws if there is no magnets item or more than one, so the list shape is checked
        // along with the count.
        assertEquals(1, items.single { it.product.type == ProductType.Magnets }.numberOfWarnings)
        assertEquals(0, items.single { it.product.type == ProductType.History }.numberOfWarnings)
        job.cancel()
    }
}
