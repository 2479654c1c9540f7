/*
 * Loads the humidity product's settings once into Compose state, wraps the screen in ThemeSimple,
 * and passes the content through ContentSlot. The state object, the preferences and the events go
 * into HumiditySettingsCallbacks, while the content gets only the current value. Reading
 * settings.value here means that any change to that state recomposes the screen with the new
 * settings.
 */
package app.humidity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.products.humidity.HumiditySettingsActions
import com.selvozo.crow.home.products.humidity.HumiditySettingsEffects
import com.selvozo.crow.home.products.humidity.HumiditySettingsEvents
import com.selvozo.models.HumidityOrderingDto
import com.selvozo.models.product.ProductType
import preferences.LiveAppPreferences
import preferences.LiveAppSettings
import app.resources.ResourceProvider
import app.theme2.ContentSlot
import theme.ThemeSimple

@Composable
fun HumiditySettingsScreen(
    resourceProvider: ResourceProvider,
    liveAppPreferences: LiveAppPreferences,
    uiData: HumiditySettingsUiData,
    dto: HumidityOrderingDto,
    actions: HumiditySettingsActions,
    effects: HumiditySettingsEffects,
    events: HumiditySettingsEvents) {
    // remember has no keys, so preferences are read only on first composition. Later preference
    // changes are not reloaded unless the state's value is replaced.
    val settings = remember { mutableStateOf(liveAppPreferences.settingsFor(ProductType.Humidity)) }
    ThemeSimple(resourceProvider = resourceProvider) {
        // The callbacks object is not remembered, so each recomposition builds a new one around
        // the same state, preferences and events.
        HumiditySettingsContent(
            liveAppSettings = settings.value,
            uiData = uiData,
            dto = dto,
            callbacks = HumiditySettingsCallbacks(settings, liveAppPreferences, events),
            actions = actions,
            settingsEffects = effects
        )
    }
}

/**
 * Stateless: it renders the settings it is given and forwards callbacks, which makes it usable
 * with fixed data.
 */
@Composable
fun HumiditySettingsContent(
    liveAppSettings: LiveAppSettings,
    uiData: HumiditySettingsUiData,
    dto: HumidityOrderingDto,
    callbacks: HumiditySettingsCallbacks,
    actions: HumiditySettingsActions,
    modifier: Modifier = Modifier,
    settingsEffects: HumiditySettingsEffects
) {
    ContentSlot {
        HumidityScreenContent(dto, modifier, liveAppSettings, callbacks, settingsEffects, uiData, actions)
    }
}
