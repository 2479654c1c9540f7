/*
 * A suspend function that does not suspend on the snackbar itself. It launches into the given
 * scope and returns at once, so the snackbar lives as long as that scope and not as long as the
 * caller.
 */
package app.hilt.location

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.selvozo.crow.home.settings.location.OnResendAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun DirectionsSnackbarEffect(
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    message: String,
    onDismiss: OnResendAction,
) {
    scope.launch {
        snackbarHostState.showSnackbar(
            message = message,
            duration = SnackbarDuration.Short
        ).let {
            when (it) {
                // This is also the result when the short duration times out, so onDismiss runs
                // after every snackbar that was not acted on.
                SnackbarResult.Dismissed -> {
                    onDismiss()
                }
                SnackbarResult.ActionPerformed -> {
                    // nothing to do
                }
            }
        }
    }
}
