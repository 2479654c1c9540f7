/*
 * Holds one shared composable lambda that draws each snackbar's data as an ErrorSnackbar.
 */
package app.notifications.ui

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar

object SnackbarContentHolder {
    val snackbarContent: @Composable (SnackbarData) -> Unit = { data ->
        ErrorSnackbar(data)
    }
}
