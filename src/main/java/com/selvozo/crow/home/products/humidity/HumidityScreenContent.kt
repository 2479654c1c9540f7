/*
 * Wraps the humidity page content in a JupiterPage whose modifier carries a test tag that UI tests
 * can use to find the screen.
 */
package com.selvozo.crow.home.products.humidity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.compose.JupiterPage

@Composable
internal fun HumidityScreenContent(fragment: PlaceHumidityFragment) {
    JupiterPage(
        Modifier.testTag("MagnetsDetails.Screen"),
    ) {
        HumidityPageContent(fragment)
    }
}
