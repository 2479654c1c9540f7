/*
 * Shows a short snackbar when the UI state holds an error, launching a coroutine that first
 * reports the error as shown and then shows the snackbar.
 */
package app.magnets

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.resources.ResourceProvider
import com.selvozo.crow.home.products.doorswindows.ErrorShownAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnackbarEffect(
    private val state: MagnetsUiState,
    private val scope: CoroutineScope,
    private val onShown: ErrorShownAction,
    private val snackbarState: SnackbarHostState,
    private val resources: ResourceProvider
) {
    operator fun invoke() {
        // With no error nothing is launched; each invoke with an error launches a new coroutine.
        if (state.error != null) {
            scope.launch {
                ShowSnackbarCoroutine(
                    onShown = onShown,
                    snackbarState = snackbarState,
                    resources = resources
                )()
            }
        }
    }

    class ShowSnackbarCoroutine(
        private val onShown: ErrorShownAction,
        private val snackbarState: SnackbarHostState,
        private val resources: ResourceProvider
    ) {
        suspend operator fun invoke() {
            // Called before showSnackbar, which suspends until the snackbar is dismissed, so the
            // error is reported as shown right away.
            onShown()
            snackbarState.showSnackbar(
                resources.getString(R.string.moreLockSecurity_header),
                duration = SnackbarDuration.Short
            )
        }
    }
}
