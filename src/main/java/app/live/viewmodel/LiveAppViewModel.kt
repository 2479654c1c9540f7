/*
 * Exposes three state flows, each seeded once at construction from product settings, temperature
 * ordering and humidity order. Nothing here reloads them. The getters hand out the mutable flows
 * themselves, so any caller can set their value.
 */
package app.live.viewmodel

import androidx.lifecycle.ViewModel
import preferences.LiveAppPreferences
import com.selvozo.models.product.ProductType
import kotlinx.coroutines.flow.MutableStateFlow
import humidity.HumidityOrderStore
import lanredex.temperature.TemperatureOrderingRepository

class LiveAppViewModel(
    val productType: ProductType,
    val tracking: TemperatureOrderingRepository,
    val liveAppPrefs: LiveAppPreferences,
    val featureFlags: HumidityOrderStore,
) : ViewModel() {

    private val productFlow = MutableStateFlow(liveAppPrefs.settingsFor(productType))
    private val panelFlow = MutableStateFlow(tracking.loadTemperatureOrdering())
    private val userFlow = MutableStateFlow(featureFlags.loadOrder())

    val productStateFlow get() = productFlow
    val panelStateFlow get() = panelFlow
    val userStateFlow get() = userFlow
}
