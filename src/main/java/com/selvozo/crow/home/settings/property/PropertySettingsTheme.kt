/*
 * Builds the Compose content of the property settings fragment: a page padded for the system bars,
 * showing AppTheme fed by the view model's settings state and the fragment's handleOnClick.
 */
package com.selvozo.crow.home.settings.property

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.selvozo.crow.settings.model.SettingsModel
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface
import app.settings.panel.invoke
import app.theme2.AppTheme

internal class PropertySettingsTheme(
    val fragment: PropertySettingsFragment
) {
    @Composable
    fun invoke() {
        showSurface {
            JupiterPage(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.systemBars),
            ) {
                // Until settingsState emits, a placeholder model of empty strings and false flags
                // is used; each later emission recomposes with the new value.
                val settingsModel = fragment.viewModel.settingsState
                    .collectAsState(
                        initial = SettingsModel("", false, "", false, false, false, false, false, false, false, false),
                    ).value
                // The bound reference lets clicks reach handleOnClick.
                AppTheme(
                    Modifier,
                    settingsModel,
                    fragment::handleOnClick
                )
            }
        }
    }
}
