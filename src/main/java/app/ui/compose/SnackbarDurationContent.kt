/*
 * Shows CompleteSnackbar only for snackbars with Indefinite duration; for Short or Long durations
 * nothing is drawn.
 */
package app.ui.compose

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SnackbarDurationContent(snackbarState: SnackbarData) {
    val baseSnackbar = snackbarState.visuals
    if (baseSnackbar.duration == SnackbarDuration.Indefinite) {
        CompleteSnackbar(
            snackbarState = snackbarState,
            modifier = Modifier
        )
    }
}
