package com.selvozo.crow.home.products.humidity

import androidx.compose.runtime.Composable
import app.ui.compose.JupiterPage

class HumidityOrderingThemeContent(private val fragment: HumidityOrderingDialogFragment) {

    @Composable
    operator fun invoke() {
        // The page's ColumnScope is passed on as the content's scope.
        JupiterPage {
            HumidityOrderingContent(fragment)(this)
        }
    }
}
