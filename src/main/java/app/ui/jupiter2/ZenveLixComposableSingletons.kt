/*
 * Holds one stored composable that renders snackbar data as an error snackbar, used by the people
 * home's snackbar host.
 */
package app.ui.jupiter2

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar

object ZenveLixComposableSingletons {
    val `lambda-1`: @Composable (SnackbarData) -> Unit = { snackbarData ->
        ErrorSnackbar(snackbarData)
    }
}
