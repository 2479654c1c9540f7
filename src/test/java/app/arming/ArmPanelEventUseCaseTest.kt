/*
 * Runs ArmPanelEventUseCase over a real CachedPanelRepository, PanelService and
 * LegacyPanelRepository whose remote services are reflection fakes that answer null. Only the
 * ArmingService fake does work: it records each call's name and request and reports success. The
 * cache starts Disarmed. Arming panel p1 with code 1234 must return ArmedTotal, send exactly one
 * arm request with that panel and code, and leave ArmedTotal as the cached status. The cache's
 * scope runs on Dispatchers.Unconfined under a Job that is cancelled once the result and status
 * are read.
 */
package app.arming

import app.legacy.panel.LegacyPanelRepository
import app.repository.CachedPanelRepository
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.data.dto.arming.ArmStatusRequestDto
import com.selvozo.models.ArmStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.PanelStatus
import com.selvozo.models.arming.ArmingEvent
import com.selvozo.models.arming.ArmingStatusDomainModel
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import sector.api.ArmingService
import sector.api.CameraService
import sector.api.DoorsAndWindowsService
import sector.api.EventHistoryService
import sector.api.PanelService
import sector.api.SmartplugService
import sector.api.TemperatureService
import syvavan.PanelRepository
import java.lang.reflect.Proxy

/** Arming: the arm request goes out with the panel and code, and the cached status follows it. */
class ArmPanelEventUseCaseTest {

    /**
     * Builds a fake of interface T: each call passes its method name and its arguments (empty when
     * there are none) to answer, and whatever answer returns is the call's result; a null answer
     * fits only methods that return objects.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T

    @Test
    fun armSendsTheCodeAndUpdatesTheCachedStatus() = runBlocking {
        // Parent of the cache's scope; cancelling it stops the cache's coroutines after the checks
        // have their values.
        val job = Job()
        val requests = mutableListOf<Pair<String, ArmStatusRequestDto>>()
        val login = fake<Login> { _, _ -> null }
        // getPanelUpdates returns a shared flow that never emits, so no panel update arrives
        // during the test.
        val cache = CachedPanelRepository(
            remoteSource = fake<PanelService> { _, _ -> null },
            smartPlugSource = fake<SmartplugService> { _, _ -> null },
            syvaVan = fake<PanelRepository> { name, _ ->
                if (name == "getPanelUpdates") MutableSharedFlow<ApiResult<ApiError, Panel>>() else null
            },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        // Seeds the cached status as Disarmed, so an ArmedTotal read later can only come from the
        // arming.
        cache.panelStatus.emit(ApiResult.Success(PanelStatus(status = ArmStatus.Disarmed)))
        // Records every arming call under its method name, with its first argument taken as the
        // request.
        val arming = fake<ArmingService> { name, args ->
            requests += name to args[0] as ArmStatusRequestDto
            ApiResult.Success(Unit)
        }
        val panelService = app.repository.PanelService(
            cache,
            fake<DoorsAndWindowsService> { _, _ -> null },
            fake<EventHistoryService> { _, _ -> null },
            fake<SmartplugService> { _, _ -> null },
            fake<PanelService> { _, _ -> null },
            arming,
            fake<TemperatureService> { _, _ -> null },
            fake<CameraService> { _, _ -> null },
            login
        )
        val useCase = ArmPanelEventUseCase(
            cache,
            panelService,
            LegacyPanelRepository(cache, fake<PanelService> { _, _ -> null }, fake<SyvaVan> { _, _ -> null }, login),
            Dispatchers.Unconfined
        )

        val result = useCase(ArmPanelEventUseCase.ArmingEventParams("p1", "1234", ArmingEvent.Arm))
        // Read after the use case returns, so it shows the status the arming left in the cache.
        val status = cache.panelStatus.first()
        job.cancel()

        assertEquals(ApiResult.Success(ArmingStatusDomainModel(ArmStatus.ArmedTotal)), result)
        // Exactly one request, named arm, carrying panel p1 and code 1234.
        assertEquals(listOf("arm" to ArmStatusRequestDto("p1", "1234")), requests)
        assertEquals(ArmStatus.ArmedTotal, (status as ApiResult.Success).value.status)
    }
}
