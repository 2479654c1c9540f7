package emailverified

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

/**
 * Shows the message in a short snackbar with no action and suspends until the snackbar is
 * dismissed or times out.
 */
suspend fun ShowConfirmationSnackbar(
    snackbarState: SnackbarHostState,
    snackbarMessage: String
) {
    snackbarState.showSnackbar(snackbarMessage, null, SnackbarDuration.Short)
}
