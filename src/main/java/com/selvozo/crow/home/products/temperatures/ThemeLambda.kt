/*
 * Places the themed page content inside the snackbar host composable.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.runtime.Composable
import components.showSnackbarHost

@Composable
internal fun TemperatureFragment.ThemeLambda() {
    showSnackbarHost {
        ThemeContentLambda()
    }
}
