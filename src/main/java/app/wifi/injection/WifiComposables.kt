/*
 * Holds the snackbar content lambda used by the Wi-Fi overview scaffold in ThemedContentLambda; it
 * draws each SnackbarData with ErrorSnackbar.
 */
package app.wifi.injection

import androidx.compose.material3.SnackbarData

import androidx.compose.runtime.Composable

import app.ui.compose.ErrorSnackbar

internal object WifiComposables {
    val snackbarHostContent: @Composable (SnackbarData) -> Unit = { ErrorSnackbar(it) }
}
