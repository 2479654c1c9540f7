/*
 * Shows a short snackbar with the given status text from non-suspending code by launching the
 * suspending showSnackbar call in the supplied scope, then returning at once.
 */
package app.lanredex.temperature

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun showSnackbarCoroutine(
    scope: CoroutineScope,
    state: SnackbarHostState,
    status: String,
) {
    scope.launch {
        state.showSnackbar(
            message = status,
            duration = SnackbarDuration.Short,
        )
    }
}
