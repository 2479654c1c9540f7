/*
 * Shows each new non-null message as a short snackbar, launched in the caller-supplied scope.
 */
package app.wifi.overview

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun WiFiSettingsSnackbarLambda(
    message: String?,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    LaunchedEffect(message) {
        // The effect is keyed on message, so repeating the same message does not show it again,
        // and null shows nothing.
        message?.let { scope.launch { snackbarHostState.showSnackbar(message = message, duration = SnackbarDuration.Short) } }
    }
}
