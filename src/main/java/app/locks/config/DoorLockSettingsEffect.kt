/*
 * Shows a short snackbar saying the lock settings were saved, then reports this through onShown.
 * launchEffect starts a coroutine in the given scope, and the nested action reads the message from
 * the resource provider, waits for the snackbar and only then calls the callback.
 */
package app.locks.config

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.resources.ResourceProvider
import com.selvozo.crow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DoorLockSettingsEffect(
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val generalUiState: ResourceProvider,
    private val onShown: () -> Unit,
) {
    fun launchEffect() {
        scope.launch {
            ShowSnackbarAction(
                state = snackbarHostState,
                generalUiState = generalUiState,
                onShown = onShown
            ).invoke()
        }
    }

    private class ShowSnackbarAction(
        private val state: SnackbarHostState,
        private val generalUiState: ResourceProvider,
        private val onShown: () -> Unit,
    ) {

        suspend fun invoke() {
            val message = generalUiState.getString(R.string.lock_settings_saved)
            state.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short
            )
            // showSnackbar suspends until the snackbar leaves the screen, so onShown runs only
            // after that. If the coroutine is cancelled first, onShown is never reached.
            onShown()
        }
    }
}
