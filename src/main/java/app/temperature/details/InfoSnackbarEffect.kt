/*
 * Shows a short snackbar with the temp_add text while shouldShowInfoToast is set, then calls
 * onDismiss.
 */
package app.temperature.details

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import home.viewmodel.HomeActionLambda
import app.resources.ResourceProvider

internal fun InfoSnackbarEffect(
    state: TemperatureAlertUiEvents,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    strings: ResourceProvider,
    onDismiss: HomeActionLambda
) {
    if (state.shouldShowInfoToast) {
        scope.launch {
            snackbarHostState.showSnackbar(
                message = strings.getString(R.string.temp_add),
                duration = SnackbarDuration.Short
            )
            // onDismiss waits for showSnackbar to return, which happens once the snackbar is
            // dismissed or times out; with the flag false no coroutine starts.
            onDismiss()
        }
    }
}
