/*
 * When the UI state holds an error, this launches a new coroutine in the given scope that shows it
 * through ShowErrorSnackbarCoroutine. A null error does nothing.
 */
package app.magnets

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import app.magnets.MagnetsUiState as RoomMagnetsUiState

suspend fun ShowSnackbarCoroutine(
    uiState: RoomMagnetsUiState,
    coroutineScope: CoroutineScope,
    onDismissed: () -> Unit,
    snackbarHostState: SnackbarHostState,
    stringProvider: ResourceProvider,
) {
    val snackbarState = uiState.error
    if (snackbarState != null) {
        // launch returns at once, so this function never waits for the snackbar. The wait until
        // the snackbar is dismissed happens inside the launched coroutine.
        coroutineScope.launch {
            ShowErrorSnackbarCoroutine(
                onDismissed = onDismissed,
                snackbarHostState = snackbarHostState,
                snackbarState = snackbarState,
                stringProvider = stringProvider,
            )
        }
    }
}
