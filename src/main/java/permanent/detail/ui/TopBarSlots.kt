/*
 * Holds a composable that renders a SnackbarData through ErrorSnackbar, shaped to serve as
 * snackbar content.
 */
package permanent.detail.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar

internal val TopBarContent = @Composable { snackbarData: SnackbarData ->
    ErrorSnackbar(snackbarData)
}
