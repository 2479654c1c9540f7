/*
 * Turns a consent dialog result into feedback for the user. Accepted and declined results each
 * pick a translated message, and delayed shows nothing. Any message is shown as a short snackbar.
 */
package app.dalsatro.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import com.selvozo.crow.R
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import com.selvozo.crow.home.settings.dalsatro.TranslateFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DalsaTroResultHandler(
    val stringProvider: TranslateFunction,
    val scope: CoroutineScope,
    val snackbarHostState: SnackbarHostState
) {

    suspend fun handle(result: DalsaTroResult) {
        result.apply {
            // Matched by ordinal, so an added DalsaTroResult constant reaches else and throws.
            val message = when (ordinal) {
                DalsaTroResult.ACCEPTED.ordinal -> stringProvider(R.string.videoprivacy_content_changed)
                DalsaTroResult.DECLINED.ordinal -> stringProvider(R.string.videoprivacy_changing_video_processing_failed)
                DalsaTroResult.DELAYED.ordinal -> null
                else -> throw NoWhenBranchMatchedException()
            }
            if (message != null) {
                // The snackbar runs in a new coroutine on the given scope, so handle returns
                // without waiting for it to be shown or dismissed.
                scope.launch {
                    snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
                }
            }
        }
    }
}
