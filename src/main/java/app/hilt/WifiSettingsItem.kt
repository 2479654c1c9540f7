/*
 * Builds the Wi-Fi navigation row of the settings list from string resources, the shared Wi-Fi
 * icon and WifiTestTagModifier.
 */
package app.hilt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.compose.ListItem
import com.selvozo.crow.home.settings.WiFiClick
import com.selvozo.crow.home.settings.SettingsOptions
import app.theme2.AppTheme

@Composable
fun WifiSettingsItem(
    resources: AppTheme,
    onClick: (SettingsOptions) -> Unit,
) : ListItem.Navigation {
    val title = resources.stringResource(R.string.wifi)
    val description = resources.stringResource(R.string.wifi_settings)

    // remember keyed on onClick reuses the WiFiClick wrapper until a different callback is passed.
    return ListItem.Navigation(
        title = title,
        onClick = remember(onClick) { WiFiClick(onClick) },
        start = SettingsComposables.wifiIcon,
        description = description,
        modifier = WifiTestTagModifier,
    )
}
