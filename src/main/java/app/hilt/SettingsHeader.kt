/*
 * Draws the settings screen title through showHeader, tagged for UI tests and with the theme's
 * spacing below it to separate it from the content beneath.
 */
package app.hilt

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.padding
import app.ui.compose.showHeader
import app.theme2.AppTheme
import app.theme2.JupiterDimens

@Composable
fun SettingsHeader(resources: AppTheme) {
    showHeader(
        title = resources.stringResource(R.string.settings),
        modifier = Modifier
            .testTag("Settings.Screen.Header")
            .padding(bottom = JupiterDimens.spacing)
    )
}
