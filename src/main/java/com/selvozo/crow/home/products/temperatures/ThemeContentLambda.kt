/*
 * Renders the page content inside a JupiterPage whose semantics expose test tags as resource IDs.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.ui.compose.JupiterPage

@Composable
internal fun TemperatureFragment.ThemeContentLambda() {
    JupiterPage(Modifier.semantics(properties = SemanticsLambda)) {
        PageContentLambda()
    }
}
