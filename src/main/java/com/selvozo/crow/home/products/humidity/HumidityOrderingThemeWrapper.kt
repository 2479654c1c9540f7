/*
 * Draws the dialog body on JupiterBackground. Inside it, HumidityOrderingThemeContent adds the
 * page and then HumidityOrderingContent.
 */
package com.selvozo.crow.home.products.humidity

import androidx.compose.runtime.Composable
import components.JupiterBackground
import app.theme2.AppTheme as JupiterThemeScope

class HumidityOrderingThemeWrapper(private val fragment: HumidityOrderingDialogFragment) {

    @Composable
    operator fun invoke(theme: JupiterThemeScope) {
        JupiterBackground {
            HumidityOrderingThemeContent(fragment)()
        }
    }
}
