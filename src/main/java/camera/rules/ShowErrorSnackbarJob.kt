/*
 * Turns the UI state's API error into a localized message and shows it as a short snackbar on the
 * supplied coroutine scope. The outer run resolves the string synchronously and then launches,
 * while the nested job performs the suspending showSnackbar call, so callers need not be in a
 * coroutine.
 */
package camera.rules

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.ui3.apiErrorMessageId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.resources.ResourceProvider

internal class ShowErrorSnackbarJob(
    private val viewModelState: CameraRulesUiState,
    private val errorMapper: ResourceProvider,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState
) {
    fun run() {
        val apiError = viewModelState.apiError
        // A null error does nothing.
        apiError?.let { error ->
            val errorMessage = errorMapper.getString(apiErrorMessageId(error))
            coroutineScope.launch {
                ShowSnackbarJob(snackbarHostState, errorMessage).run()
            }
        }
    }

    private class ShowSnackbarJob(
        private val snackbarHostState: SnackbarHostState,
        private val message: String,
    ) {
        suspend fun run() {
            snackbarHostState.showSnackbar(
                message = message,
                duration = SnackbarDuration.Short
            )
        }
    }
}
