package app.planned.usecase

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.panel.PanelRepositoryAdapter
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import arrow.core.Either
import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import helpers.DemoPlannedInstallation
import installation.DefaultPlannedInstallationRepository
import java.lang.reflect.Proxy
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
import syvavan.PanelRepository

/** Choosing a person as the planned installation's contact sets them for the current panel's property. */
@RunWith(RobolectricTestRunner::class)
class SetPropertyContactUseCaseTest {

    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun contactIsSetForTheCurrentPanel() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val job = Job()
        val panels = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        panels.emit(ApiResult.Success(Panel(panelId = "p1")))
        val cache = CachedPanelRepository(
            remoteSource = fake<sector.api.PanelService> { _, _ -> null },
            smartPlugSource = fake<sector.api.SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ -> if (name == "getPanelUpdates") panels else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = fake<Login> { _, _ -> null },
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val panelService = app.repository.PanelService(
            cache, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }
        )
        val repository = DefaultPlannedInstallationRepository(ConnectivityChecker(context), DemoPlannedInstallation(1))
        val useCase = SetPropertyContactUseCase(
            PanelRepositoryAdapter(panelService, Dispatchers.Unconfined), repository, Dispatchers.Unconfined
        )

        val result = useCase(SetPropertyContactUseCase.SetPropertyContactParams("u7"))
        job.cancel()

        assertEquals(Either.Right(Unit), result)
        assertEquals(
            ApiResult.Success(listOf(PropertyContactEntity(id = "u7", isPropertyContact = true))),
            repository.getPropertyContacts("p1")
        )
    }
}
