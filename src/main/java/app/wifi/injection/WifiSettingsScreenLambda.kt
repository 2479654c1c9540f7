package app.wifi.injection

import Kf.Y_2

import app.wifi.addmanually.AddWiFiManuallyViewModel

import androidx.compose.runtime.Composable

import com.selvozo.crow.home.settings.wifi.AddWiFiManuallyContent

import com.selvozo.crow.home.settings.wifi.AddWiFiManuallyNavigateBack

import com.selvozo.crow.home.settings.wifi.WiFiManualToggleHandler

import app.session.RealTranslationService

/**
 * This class captures five dependencies so the composable can be invoked without arguments. They
 * are forwarded to AddWiFiManuallyContent in the same order.
 */
internal class WifiSettingsScreenLambda(
    private val stringResolver: RealTranslationService,
    private val navController: Y_2,
    private val state: AddWiFiManuallyViewModel,
    private val onAction: WiFiManualToggleHandler,
    private val onDismiss: AddWiFiManuallyNavigateBack,
) {
    @Composable operator fun invoke() {
        AddWiFiManuallyContent(stringResolver, navController, state, onAction, onDismiss)
    }
}
