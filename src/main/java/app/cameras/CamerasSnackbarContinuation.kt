/*
 * Suspends while the message is shown as a short-duration snackbar on the given host state.
 */
package app.cameras

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

suspend fun snackbar(
    snackbarHostState: SnackbarHostState,
    errorMessage: String,
) {
    snackbarHostState.showSnackbar(
        message = errorMessage,
        duration = SnackbarDuration.Short,
    )
}
