/*
 * Shows a short snackbar for the current error of the EvdaVo state and calls onDismiss once it
 * ends. run starts the work only when an error is present. It launches that work in the passed
 * scope rather than the caller's, so the snackbar is bound to that scope's lifetime.
 */
package evdavo

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import evdavo.LoadState as SmartPlugError

class SnackbarEffectCoroutine(
    private val state: EvdaVoUiState,
    private val scope: CoroutineScope,
    private val hostState: SnackbarHostState,
    private val stringResolver: ResourceProvider,
    private val onDismiss: () -> Unit,
) {

    fun run() {
        if (state.error != null) {
            scope.launch {
                SnackbarShowCoroutine(hostState, stringResolver, state, onDismiss).run()
            }
        }
    }

    class SnackbarShowCoroutine(
        private val hostState: SnackbarHostState,
        private val stringResolver: ResourceProvider,
        private val state: EvdaVoUiState,
        private val onDismiss: () -> Unit,
    ) {

        suspend fun run() {
            // string resource ids of the snackbar messages
            val messageId = when (val error = state.error) {
                null -> 2131952905
                is SmartPlugError.FetchFailure -> 2131952260
                is SmartPlugError.GenericFailure -> error.messageId
                is SmartPlugError.NoInternet -> 2131953286
                is SmartPlugError.PanelArmed -> 2131952773
            }
            hostState.showSnackbar(
                message = stringResolver.getString(messageId),
                duration = SnackbarDuration.Short,
            )
            // Called only after showSnackbar returns; cancellation while the snackbar is showing
            // skips it.
            onDismiss.invoke()
        }
    }
}
