package app.planned.usecase

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.panel.PanelRepositoryAdapter
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import arrow.core.Either
import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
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
import result.ApiResult
import java.lang.reflect.Proxy

/** The planned installation: the chosen person becomes the current panel's property contact. */
@RunWith(RobolectricTestRunner::class)
class SetPropertyContactTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun chosenPersonBecomesThePropertyContact() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        val login = fake<Login> { _, _ -> null }
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "P2", displayName = "Cabin", installationStatus = InstallationStatus.Planned)))
        val job = Job()
        val cached = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val repository = DefaultPlannedInstallationRepository(ConnectivityChecker(context), DemoPlannedInstallation(6))
        val useCase = SetPropertyContactUseCase(PanelRepositoryAdapter(panelService, Dispatchers.Unconfined), repository, Dispatchers.Unconfined)

        val result = useCase(SetPropertyContactUseCase.SetPropertyContactParams("u7"))

        assertEquals(Either.Right(Unit), result)
        assertEquals(ApiResult.Success(listOf(PropertyContactEntity(id = "u7", isPropertyContact = true))), repository.getPropertyContacts("P2"))
        job.cancel()
    }
}
