/*
 * Launches a short snackbar with a fixed message in the given scope, so show returns at once while
 * showSnackbar suspends until the snackbar is dismissed.
 */
package app.pincode.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowSnackbarEffect(
    private val scope: CoroutineScope,
    private val snackbarState: SnackbarHostState,
    private val message: String
) {
    fun show() {
        scope.launch {
            snackbarState.showSnackbar(message, duration = SnackbarDuration.Short)
        }
    }
}
