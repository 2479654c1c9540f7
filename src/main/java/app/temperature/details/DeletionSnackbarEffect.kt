/*
 * Shows a short snackbar with the temp_removed text while shouldShowDeletionToast is set, then
 * calls onDismiss.
 */
package app.temperature.details

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import home.viewmodel.HomeActionLambda
import app.resources.ResourceProvider

internal fun DeletionSnackbarEffect(
    state: TemperatureAlertUiEvents,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    strings: ResourceProvider,
    onDismiss: HomeActionLambda
) {
    if (state.shouldShowDeletionToast) {
        scope.launch {
            snackbarHostState.showSnackbar(
                message = strings.getString(R.string.temp_removed),
                duration = SnackbarDuration.Short
            )
            // Because showSnackbar suspends until the snackbar leaves the screen, onDismiss is
            // called only afterwards, in the same coroutine; a false flag launches nothing.
            onDismiss()
        }
    }
}
