/*
 * Builds TimeSlotsViewModel over a DefaultPlannedInstallationRepository fed by
 * DemoPlannedInstallation, with the current panel P2 supplied through a replayed update stream and
 * the login proxy. The same repository instance backs both GetTimeSlotsUseCase and
 * RepositoryHolder, so a booking made through the view model is visible when the test reads the
 * slots back. Slot index 2 is picked and confirmed, and must then be missing from the repository's
 * remaining slots.
 */
package planned.viewmodel

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.panel.PanelRepositoryAdapter
import app.planned.usecase.GetTimeSlotsUseCase
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import helpers.DemoPlannedInstallation
import installation.DefaultPlannedInstallationRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import network.connectivity.ConnectivityChecker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import panelservice.PanelServiceProvider
import repositories.RepositoryHolder
import result.ApiResult
import java.lang.reflect.Proxy

/**
 * The planned installation's time slots: the current panel's free slots are listed, one is picked
 * and booked, and the booked slot is no longer offered.
 */
@RunWith(RobolectricTestRunner::class)
class TimeSlotsViewModelTest {

    /**
     * Dynamic proxy for interface T that routes each call to answer by method name and arguments;
     * calls without arguments get an empty array.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun pickedSlotIsBooked() = runBlocking {
        // Robolectric shadows give the active network Wi-Fi transport, so a capability check on
        // the active network finds Wi-Fi.
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        // Only getPanelId and getCustomerServiceNumber answer; that number is what contactNumber
        // must show.
        val login = fake<Login> { name, _ ->
            when (name) { "getPanelId" -> "P2"; "getCustomerServiceNumber" -> "+47 22 00 00 00"; else -> null }
        }
        val panel = Panel(panelId = "P2", displayName = "Cabin", installationStatus = InstallationStatus.Planned)
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // Stored for replay without suspending, since no collector exists yet.
        panels.emit(ApiResult.Success(panel))
        val job = Job()
        // fetchPanel answers with the same planned panel as the stream.
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ ->
                when (name) { "getPanelUpdates" -> panels; "fetchPanel" -> ApiResult.Success(panel); else -> null }
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        // This one repository is shared below, so the booking and the later slot read see the same
        // data.
        val repository = DefaultPlannedInstallationRepository(ConnectivityChecker(context), DemoPlannedInstallation(6))
        val viewModel = TimeSlotsViewModel(false, PanelServiceProvider(panelService),
            GetTimeSlotsUseCase(PanelRepositoryAdapter(panelService, Dispatchers.Unconfined), repository, Dispatchers.Unconfined),
            RepositoryHolder(repository, Dispatchers.Unconfined), login)
        // Lets startup loading on the main looper finish before the slots are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(5, viewModel.models.timeSlots.size)
        assertEquals("+47 22 00 00 00", viewModel.models.contactNumber)
        // Picking index 2 selects it, leaves every other slot unselected and enables the confirm
        // button.
        viewModel.selectTimeSlot(2, true)
        // Taken after selecting, so this model carries selected as true.
        val picked = viewModel.models.timeSlots[2]
        assertEquals(listOf(false, false, true, false, false), viewModel.models.timeSlots.map { it.selected })
        assertEquals(true, viewModel.models.confirmButtonEnabled)

        var booked = false
        viewModel.booked.observeForever { booked = true }
        // Nothing idles the looper after this, so the booking and the booked signal must complete
        // inside the call, which the Unconfined dispatchers allow.
        viewModel.confirmTimeSlot(picked)

        assertEquals(true, booked)
        assertEquals(true, viewModel.models.isBooked)
        // Reads the slots straight from the shared repository: four are left, none with the picked
        // slot's id.
        val left = (repository.getTimeSlots("P2") as ApiResult.Success).value.map { it.id }
        assertEquals(4, left.size)
        assertEquals(false, picked.slotId in left)
        // Stops the cache's coroutines started on this job.
        job.cancel()
    }
}
