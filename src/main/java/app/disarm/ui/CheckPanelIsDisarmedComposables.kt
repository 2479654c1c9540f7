/*
 * Holds one shared snackbar content lambda that draws every snackbar it is given with the error
 * snackbar style.
 */
package app.disarm.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar

object CheckPanelIsDisarmedComposables {
    // Snackbar content that shows the error snackbar
    val contentLambda: @Composable (snackbarHostState: SnackbarData) -> Unit =
        { snackbarHostState ->
            ErrorSnackbar(
                snackbarData = snackbarHostState
            )
        }
}
