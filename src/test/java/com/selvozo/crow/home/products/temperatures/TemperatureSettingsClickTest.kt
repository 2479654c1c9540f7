/*
 * Checks that the temperature view model, once it holds a loaded success state, answers a settings
 * click by sending an OnSettingsClick intent with the same floors. Real service, repository and
 * preference classes are built over proxy stubs from fake, so only the path from state to event
 * runs real logic. The test puts the state straight into sharedState, clicks, drains the main
 * looper, then reads one event without waiting.
 */
package com.selvozo.crow.home.products.temperatures

import android.content.Context
import android.os.Looper
import app.repository.CachedPanelRepository
import app.repository.PanelService
import app.syvavan.SyvaVan
import app.temperaturealert.GetTemperatureAlertsUseCase
import app.widget.PanelEventListener
import com.selvozo.models.Login
import com.selvozo.models.Panel
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.FloorTemperatures
import com.selvozo.models.lanredex.LanreDexTemperatures
import com.selvozo.models.lanredex.RoomTemperatures
import domain.core.TrackMiniAppEventUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import lanredex.temperature.TemperatureOrderingRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.DefaultLiveAppPreferences
import preferences.DemoPreferences
import reflection.cache.ReviewPromptingCache
import result.ApiResult

/** The temperature list's settings item hands the loaded floors on to the settings screen. */
@RunWith(RobolectricTestRunner::class)
class TemperatureSettingsClickTest {

    /**
     * Builds a JDK dynamic proxy, so T must be an interface; every call goes to answer with the
     * method's name and its arguments, or an empty array when there are none. A null answer
     * becomes false for methods returning primitive boolean, where returning null from a proxy
     * throws; other return types get the null.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<out Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    @Test
    fun settingsClickSendsTheLoadedFloors() {
        val context: Context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences("temperatures", Context.MODE_PRIVATE)
        // Only getUserId answers; the login's other getters give null, or false where they return
        // boolean.
        val login = fake<Login> { name, _ -> if (name == "getUserId") "user-1" else null }
        // With replay = 1 a collector that subscribes late still gets the last update; the test
        // never emits one.
        val updates = MutableSharedFlow<ApiResult<ApiError, Panel>>(replay = 1)
        // Parent of the repository's scope, so cancelling it stops any coroutines the repository
        // launched.
        val job = Job()
        // Dispatchers.Unconfined starts launched coroutines at once on the calling thread.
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
        val viewModel = TemperatureViewModel(
            service,
            TemperatureOrderingRepository(DefaultLiveAppPreferences(context, login)),
            GetTemperatureAlertsUseCase(service, fake { _, _ -> null }, Dispatchers.Unconfined),
            login,
            DemoPreferences(prefs),
            ReviewPromptingCache(login, fake { _, _ -> null }),
            TrackMiniAppEventUseCase(service, fake { _, _ -> null }),
        )
        val floors = listOf(FloorTemperatures(name = "1st floor", places = listOf(RoomTemperatures(name = "Kitchen", averageTemperature = 21))))
        viewModel.sharedState.tryEmit(TemperatureState.SuccessState(LanreDexTemperatures(floors), emptyList()))

        viewModel.onSettingsClicked()
        // Runs the tasks queued on Robolectric's main looper, so work posted by the click is done
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // tryReceive never waits: with no event queued, getOrNull gives null and the assertion
        // fails.
        assertEquals(TemperatureIntent.OnSettingsClick(floors), viewModel.eventChannel.tryReceive().getOrNull())
        job.cancel()
    }
}
