/*
 * Builds a HumidityViewModel over real panel repositories whose outside services are reflection
 * fakes. A panel arrives through a replayed update flow and a humidity payload through the
 * humidity service fake. After the main looper idles, the test checks the request and the loaded
 * state, then runs the settings action and reads the event it queues.
 */
package com.selvozo.crow.home.products.humidity

import android.content.Context
import android.os.Looper
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.widget.PanelEventListener
import com.selvozo.models.InstallationStatus
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.PropertyHumidityDTO
import com.selvozo.models.lanredex.SectionHumidityDTO
import domain.core.TrackMiniAppEventUseCase
import humidity.HumidityOrderStore
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.DefaultLiveAppPreferences
import result.ApiResult
import sector.api.HumidityService

/** The humidity screen loads the panel's humidity, and its settings item sends that humidity on to the settings. */
@RunWith(RobolectricTestRunner::class)
class HumiditySettingsClickTest {

    /**
     * A null answer for a method returning primitive boolean becomes false, because a proxy that
     * returns null there throws NullPointerException. Every other null passes through unchanged.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    @Test
    fun settingsClickSendsTheLoadedHumidity() {
        val context: Context = RuntimeEnvironment.getApplication()
        // getPanelId has no answer here, so the panel id the humidity service sees must come from
        // the panel update below.
        val login = fake<Login> { name, _ -> if (name == "getUserId") "user-1" else null }
        // replay = 1 keeps the panel for later collectors and lets tryEmit succeed before anyone
        // subscribes.
        val updates = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        updates.tryEmit(ApiResult.Success(Panel(panelId = "P1", installationStatus = InstallationStatus.Active)))
        val job = Job()
        val cached = CachedPanelRepository(
            remoteSource = fake { _, _ -> null },
            smartPlugSource = fake { _, _ -> null },
            syvaVan = fake<syvavan.PanelRepository> { name, _ -> if (name == "getPanelUpdates") updates else null },
            widgetEventListener = fake<PanelEventListener> { _, _ -> null },
            login = login,
            panelStoredService = fake<SyvaVan> { _, _ -> null },
            scope = CoroutineScope(Dispatchers.Unconfined + job)
        )
        val service = PanelService(cached, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null },
            fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, fake { _, _ -> null }, login)
        val humidity = PropertyHumidityDTO(sections = listOf(SectionHumidityDTO("floor", PlaceKey.CELLAR_PLACE, "40",
            listOf(PlaceHumidityDTO("room", PlaceKey.BAR_PLACE, PlaceKey.CELLAR_PLACE, 0, emptyList(), "41")))))
        val requested = mutableListOf<Any?>()
        // Answers only getPropertyHumidity and records its first argument, the panel id asked for.
        val humidityService = fake<HumidityService> { name, args ->
            if (name == "getPropertyHumidity") ApiResult.Success(humidity).also { requested += args[0] } else null
        }
        val viewModel = HumidityViewModel(service, login,
            HumidityOrderStore(humidityService, DefaultLiveAppPreferences(context, login)),
            TrackMiniAppEventUseCase(service, fake { _, _ -> null }))
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one request was made, for the P1 carried by the update flow.
        assertEquals(listOf<Any?>("P1"), requested)
        assertEquals(HumidityUiState.Success(humidity), viewModel.state.value)

        // runBlocking waits for any child the action launches in the scope it is given, so the
        // event is queued before the next line reads it.
        runBlocking { SettingsClickedAction(viewModel)(this) }

        // The event carries the same DTO the screen loaded.
        assertEquals(HumidityOrderingEvent.OnSettingsClicked(humidity), viewModel.events.tryReceive().getOrNull())
        job.cancel()
    }
}
