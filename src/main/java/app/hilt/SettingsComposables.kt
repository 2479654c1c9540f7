package app.hilt

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import com.selvozo.crow.settings.model.SettingsModel
import app.ui.compose.JupiterPage
import app.theme2.JupiterDimens as AppSpacing

/**
 * Composable lambdas of the settings screen: the option icons and the screen preview.
 */
internal object SettingsComposables {

    /**
     * Each option icon is decorative (null contentDescription), so screen readers use the row
     * text. The icons share AppSpacing.size, and UI tests find them by their test tags.
     */
    val alarmIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_siren_bell_critical),
            contentDescription = null,
            modifier = Modifier
                .testTag("Settings.Screen.Options.Alarm.Icon")
                .size(AppSpacing.size),
        )
    }

    val notificationsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_notifications),
            contentDescription = null,
            modifier = Modifier
                .testTag("Settings.Screen.Options.Notifications.Icon")
                .size(AppSpacing.size),
        )
    }

    val wifiIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_wifi),
            contentDescription = null,
            modifier = Modifier
                .testTag("Settings.Screen.Options.WiFi.Icon")
                .size(AppSpacing.size),
        )
    }

    val appearanceIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_display_settings),
            contentDescription = null,
            modifier = Modifier
                .testTag("Settings.Screen.Options.Appearance.Icon")
                .size(AppSpacing.size),
        )
    }

    /**
     * Every flag is true so that all options render, and taps go to the no-op
     * EmptySettingsItemHandler.
     */
    val settingsPreview: @Composable () -> Unit = {
        val model = SettingsModel(
            shortCode = "123",
            isProVersion = true,
            panelName = "My Panel",
            isSimpaticoCharted = true,
            appearanceLight = true,
            appearanceDark = true,
            appearanceFollowSystem = true,
            showAlarmMode = true,
            showNotifications = true,
            showWiFi = true,
            showAppearance = true,
        )
        SettingsScreen(
            model = model,
            modifier = null,
            onItemClick = EmptySettingsItemHandler,
        )
    }

    /**
     * Same preview as settingsPreview, drawn inside a JupiterPage.
     */
    val settingsHeaderPreview: @Composable () -> Unit = {
        JupiterPage {
            settingsPreview.invoke()
        }
    }
}
