/*
 * Saves temperature settings through DefaultLiveAppPreferences, which runs on the Robolectric
 * application and a stubbed login, then builds LiveAppViewModel over those same preferences and
 * reads its initial state flows. The saved value comes from applying two update functions in turn
 * with let. It is written before the view model exists, so the model can only get it from storage.
 */
package app.live.viewmodel

import com.selvozo.models.Login
import com.selvozo.models.product.ProductType
import humidity.HumidityOrderStore
import java.lang.reflect.Proxy
import lanredex.temperature.TemperatureOrderingRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preferences.DefaultLiveAppPreferences
import preferences.LiveAppSettings
import sector.api.HumidityService

/** The temperature settings screen starts from what the user saved: live app mode, order type and no saved ordering. */
@RunWith(RobolectricTestRunner::class)
class LiveAppViewModelTest {

    /**
     * Reflection proxy that answers by method name alone. The call's arguments are ignored, and
     * any method that answer does not handle returns null.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test fun startsFromTheSavedSettings() {
        // Only getUserId is answered, with "user-1". Every other Login call returns null.
        val login = stub<Login> { if (it == "getUserId") "user-1" else null }
        val preferences = DefaultLiveAppPreferences(RuntimeEnvironment.getApplication(), login)
        // Each update is a function from settings to settings, applied through let. The flag
        // update gives liveAppMode = true, and the index update gives orderType = 2, as the
        // assertion on the product state shows.
        val saved = preferences.settingsFor(ProductType.Temperature)
            .let(BooleanSettingsUpdate(true))
            .let(PanelIndexSettingsUpdate(2))
        preferences.saveSettings(saved)

        val viewModel = LiveAppViewModel(
            ProductType.Temperature,
            TemperatureOrderingRepository(preferences),
            preferences,
            HumidityOrderStore(stub<HumidityService> { null }, preferences),
        )

        // The product state equals what was saved: Temperature, liveAppMode true and orderType 2.
        assertEquals(LiveAppSettings(ProductType.Temperature, liveAppMode = true, orderType = 2), viewModel.productStateFlow.value)
        // Panel and user state start out null because nothing has been selected yet.
        assertNull(viewModel.panelStateFlow.value)
        assertNull(viewModel.userStateFlow.value)
        // Another product keeps its own settings.
        assertEquals(LiveAppSettings(ProductType.Humidity), preferences.settingsFor(ProductType.Humidity))
    }
}
