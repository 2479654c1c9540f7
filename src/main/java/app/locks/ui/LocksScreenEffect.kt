package app.locks.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows the current error in a snackbar and reports it as handled. */
internal fun LocksScreenEffect(
    state: LocksUiState,
    scope: CoroutineScope,
    onDone: () -> Unit,
    snackbarHostState: SnackbarHostState,
): suspend CoroutineScope.() -> Unit = {
    val error = state.error
    if (error != null) {
        // The snackbar is launched in the caller's scope, so it is not cancelled when the effect
        // restarts on a new error.
        scope.launch {
            snackbarHostState.showSnackbar(error, duration = SnackbarDuration.Short)
        }
        // The error is reported as handled right after the snackbar is launched, not after it is
        // dismissed.
        onDone()
    }
}
