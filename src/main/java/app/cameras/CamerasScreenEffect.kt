/*
 * Decides whether the current camera state calls for a snackbar and, if it does, shows it on the
 * given scope. A non-full-screen Error shows the message mapped from its API error. A Success
 * flagged showInternetToast shows the toast text and also calls onClearBottomMessage.
 */
package app.cameras

import androidx.compose.material3.SnackbarHostState
import app.ui3.apiErrorMessageId
import app.resources.ResourceProvider
import com.selvozo.crow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CamerasScreenEffect(
    uiState: CamerasState,
    resourceProvider: ResourceProvider,
    onClearBottomMessage: () -> Unit,
    scope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
) {
    var errorMessage: String? = null

    when (uiState) {
        is CamerasState.Error -> {
            // Full-screen errors produce no snackbar here.
            if (!uiState.fullScreen) {
                errorMessage = resourceProvider.getString(apiErrorMessageId(uiState.apiError))
            }
        }
        is CamerasState.Success -> {
            if (uiState.showInternetToast) {
                errorMessage = resourceProvider.getString(R.string.toast_message)
                onClearBottomMessage()
            }
        }

        else -> {}
    }

    // Loading and other states leave errorMessage null, so nothing is launched.
    if (errorMessage != null) {
        scope.launch {
            snackbar(snackbarHostState, errorMessage)
        }
    }
}
