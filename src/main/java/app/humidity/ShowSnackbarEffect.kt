/*
 * Shows a short snackbar with the given message in a new coroutine on scope, returning without
 * waiting for the snackbar to be dismissed.
 */
package app.humidity

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ShowSnackbarEffect(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    message: String,
) {
    scope.launch {
        snackbarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Short,
        )
    }
}
