/*
 * Holds a shared snackbar slot that renders every snackbar as an error snackbar.
 */
package app.magnets

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar

object MagnetsComposables {
    val toolbarComposable: @Composable (snackBarData: SnackbarData) -> Unit = { snackBarData ->
        ErrorSnackbar(snackbarData = snackBarData)
    }
}
