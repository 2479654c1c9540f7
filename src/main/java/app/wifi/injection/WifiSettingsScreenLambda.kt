/*
 * Captures the five inputs of the add-Wi-Fi-manually screen so it can later be invoked as a
 * composable with no arguments. invoke forwards them to AddWiFiManuallyContent in constructor
 * order.
 */
package app.wifi.injection

import kotlinx.coroutines.flow.Flow
import com.selvozo.crow.home.settings.wifi.WiFiSettingsResult

import app.wifi.addmanually.AddWiFiManuallyViewModel

import androidx.compose.runtime.Composable

import com.selvozo.crow.home.settings.wifi.AddWiFiManuallyContent

import com.selvozo.crow.home.settings.wifi.NavigateBackAction


import app.session.RealTranslationService

internal class WifiSettingsScreenLambda(
    private val stringResolver: RealTranslationService,
    private val navController: Flow<WiFiSettingsResult>,
    private val state: AddWiFiManuallyViewModel,
    private val onAction: (Boolean) -> Unit,
    private val onDismiss: NavigateBackAction,
) {
    @Composable operator fun invoke() {
        // The parameter named navController holds a Flow of WiFiSettingsResult and goes in as the
        // second positional argument, so the order must match AddWiFiManuallyContent's parameters.
        AddWiFiManuallyContent(stringResolver, navController, state, onAction, onDismiss)
    }
}
