/*
 * Renders whatever snackbar data it is given as an ErrorSnackbar.
 */
package app.temperaturealert.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar

internal val TopBarLambda: @Composable (SnackbarData) -> Unit = {
    ErrorSnackbar(snackbarData = it)
}
