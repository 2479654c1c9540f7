/*
 * Places the humidity screen inside showSurface, wrapping the screen and page composables.
 */
package com.selvozo.crow.home.products.humidity

import androidx.compose.runtime.Composable
import app.ui.compose.showSurface

@Composable
internal fun HumidityThemeContent(fragment: PlaceHumidityFragment) {
    showSurface {
        HumidityScreenContent(fragment)
    }
}
