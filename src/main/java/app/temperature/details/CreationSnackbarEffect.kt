/*
 * Shows a short snackbar with the temp_successfully_added text while shouldShowCreationToast is
 * set, then calls onDismiss.
 */
package app.temperature.details

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import home.viewmodel.HomeActionLambda
import app.resources.ResourceProvider

fun CreationSnackbarEffect(
    state: TemperatureAlertUiEvents,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    strings: ResourceProvider,
    onDismiss: HomeActionLambda
) {
    if (state.shouldShowCreationToast) {
        scope.launch {
            snackbarHostState.showSnackbar(
                message = strings.getString(R.string.temp_successfully_added),
                duration = SnackbarDuration.Short
            )
            // showSnackbar suspends until the snackbar is dismissed or its short duration ends, so
            // onDismiss runs after that in the same coroutine; when the flag is false nothing is
            // launched.
            onDismiss()
        }
    }
}
