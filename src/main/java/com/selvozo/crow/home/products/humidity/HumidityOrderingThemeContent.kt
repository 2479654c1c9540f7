/*
 * Wraps HumidityOrderingContent in JupiterPageContent and passes the page's receiver to it as the
 * ColumnScope.
 */
package com.selvozo.crow.home.products.humidity

import androidx.compose.runtime.Composable
import components.JupiterPageContent

class HumidityOrderingThemeContent(private val fragment: HumidityOrderingDialogFragment) {

    @Composable
    operator fun invoke() {
        JupiterPageContent {
            HumidityOrderingContent(fragment)(this)
        }
    }
}
