/*
 * Holds a composable that renders a SnackbarData through ErrorSnackbar; PermanentUserDetailScreen
 * passes it to SnackbarHost as the snackbar renderer.
 */
package permanent.detail.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar

internal val NavIconContent = @Composable { snackbarData: SnackbarData ->
    ErrorSnackbar(snackbarData)
}
