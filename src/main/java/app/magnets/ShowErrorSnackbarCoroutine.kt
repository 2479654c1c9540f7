/*
 * Shows a short snackbar for a magnets UI error. onDismissed runs first, before the message is
 * resolved, not after the snackbar closes.
 */
package app.magnets

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.resources.ResourceProvider

suspend fun ShowErrorSnackbarCoroutine(
    onDismissed: () -> Unit,
    snackbarHostState: SnackbarHostState,
    snackbarState: MagnetsUiError,
    stringProvider: ResourceProvider,
) {
    onDismissed()

    // An Error case uses its own resource id; any other case falls back to one fixed string
    // resource.
    val message = when (snackbarState) {
        is MagnetsUiError.Error -> stringProvider.getString(snackbarState.error.errorResId)
        else -> stringProvider.getString(2131952905)
    }
    snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short
    )
}
