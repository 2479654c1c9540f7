/*
 * Maps each WiFiSettingsResult to a UI reaction. Failed gets a long snackbar with a translated
 * message, Dismissed triggers the dismiss callback, and Connected does nothing.
 */
package com.selvozo.crow.home.settings.wifi

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ErrorHandlingCollector(
    private val translate: (Int) -> String,
    private val onDismiss: () -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) {

    suspend operator fun invoke(result: WiFiSettingsResult) {
        when (result) {
            WiFiSettingsResult.Connected -> null
            WiFiSettingsResult.Dismissed -> null
            // string resource shown for a failed result
            WiFiSettingsResult.Failed -> translate(2131952096)
        }?.let { message ->
            scope.launch {
                // showSnackbar suspends until the snackbar goes away. It therefore runs in its own
                // launched coroutine, and the collector returns at once to take the next result.
                snackbarHostState.showSnackbar(
                    message = message,
                    duration = SnackbarDuration.Long,
                )
            }
        }
        // Checked after the message step, which yields null for Dismissed, so a dismissal never
        // shows a snackbar first.
        if (result == WiFiSettingsResult.Dismissed) {
            onDismiss()
        }
    }
}
