package app.humidity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.resources.ResourceProvider
import app.theme2.AppTheme
import app.theme2.JupiterThemeOptional
import app.ui.compose.HeaderTitle
import app.ui.compose.ListItem
import com.selvozo.crow.R
import com.selvozo.models.HumidityOrderingDto
import com.selvozo.models.product.ProductType
import preferences.LiveAppPreferences
import preferences.LiveAppSettings

/**
 * The humidity settings in the form HumiditySettingsFragment calls them: the humidity levels by
 * property average (0), by room (1) or by floor (2). The chosen room or floor row opens the
 * ordering sheet ([toggleState] with true for rooms); choosing the average clears the saved
 * ordering ([clearOrdering]); choosing rooms or floors stores the order type and applies it to the
 * saved ordering ([onSelectOrderingType]).
 */
@Composable
fun HumiditySettingsScreen(
    resources: ResourceProvider,
    liveAppPreferences: LiveAppPreferences,
    data: HumiditySettingsUiData,
    humidityOrderingDTO: HumidityOrderingDto?,
    toggleState: (Boolean) -> Unit,
    clearOrdering: () -> Unit,
    onSelectOrderingType: (LiveAppSettings) -> Unit,
) {
    val settings = remember { mutableStateOf(liveAppPreferences.settingsFor(ProductType.Humidity)) }
    val onItemSelected: (Int) -> Unit = { orderType ->
        if (orderType == 0) {
            clearOrdering()
            settings.value = liveAppPreferences.settingsFor(ProductType.Humidity)
        } else {
            val updated = settings.value.copy(orderType = orderType)
            liveAppPreferences.saveSettings(updated)
            settings.value = updated
            onSelectOrderingType(updated)
        }
    }
    val orderType = settings.value.orderType
    JupiterThemeOptional(resourceProvider = resources) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).testTag("HumiditySettingsScreen")) {
            HeaderTitle(title = AppTheme.stringResource(R.string.product_humidity))
            ListItem(ListItem.Selectable(AppTheme.stringResource(R.string.product_settings_dont_order), null, orderType == 0, { onItemSelected(0) }))
            ListItem(ListItem.Selectable(AppTheme.stringResource(R.string.product_settings_add_room), null, orderType == 1, { onItemSelected(1) }))
            if (orderType == 1 && data.roomCount > 0) {
                ListItem(ListItem.Navigation(title = data.roomDescription, onClick = { toggleState(true) }))
            }
            ListItem(ListItem.Selectable(AppTheme.stringResource(R.string.product_settings_add_floor), null, orderType == 2, { onItemSelected(2) }))
            if (orderType == 2 && data.floorCount > 0) {
                ListItem(ListItem.Navigation(title = data.floorDescription, onClick = { toggleState(false) }))
            }
        }
    }
}
