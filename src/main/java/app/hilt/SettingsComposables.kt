/*
 * Holds the composable content shared by the settings rows and the previews: each icon lambda
 * draws one drawable at the theme's icon size with its own test tag, and the preview lambdas
 * render SettingsScreen from a fixed model. Because they are stored values of an object, every row
 * that refers to one gets the same lambda instance rather than a new one per call.
 */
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
     * contentDescription is null, so accessibility services treat this and the other icons as
     * decorative.
     */
    val alarmIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_siren_bell_critical),
            contentDescription = null,
            modifier = Modifier
                .testTag("Settings.Screen.Options.Alarm.Icon")
                .size(AppSpacing.iconSize),
        )
    }

    val notificationsIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_notifications),
            contentDescription = null,
            modifier = Modifier
                .testTag("Settings.Screen.Options.Notifications.Icon")
                .size(AppSpacing.iconSize),
        )
    }

    val wifiIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_wifi),
            contentDescription = null,
            modifier = Modifier
                .testTag("Settings.Screen.Options.WiFi.Icon")
                .size(AppSpacing.iconSize),
        )
    }

    val appearanceIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_display_settings),
            contentDescription = null,
            modifier = Modifier
                .testTag("Settings.Screen.Options.Appearance.Icon")
                .size(AppSpacing.iconSize),
        )
    }

    /**
     * All Boolean flags are set true and the panel name is non-empty, so the preview shows the
     * enabled case of each flag; navigation goes to EmptySettingsItemHandler, which discards it.
     */
    val settingsPreview: @Composable () -> Unit = {
        val model = SettingsModel(
            panelId = "123",
            panelNameSettingShown = true,
            panelName = "My Panel",
            securityQuestionShown = true,
            directionsShown = true,
            videoPrivacySettingsShown = true,
            canBrameNia = true,
            brameNiaEnabled = true,
            brameNiaSettingShown = true,
            hasWiFi = true,
            canUseAppearanceSettings = true,
        )
        SettingsScreen(
            settings = model,
            onNavigate = EmptySettingsItemHandler,
        )
    }

    val settingsHeaderPreview: @Composable () -> Unit = {
        JupiterPage {
            // Renders the same settings preview inside JupiterPage, so both previews share one
            // model.
            settingsPreview.invoke()
        }
    }
}
