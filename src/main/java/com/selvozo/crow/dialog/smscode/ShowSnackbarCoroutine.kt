/*
 * Shows a short-duration snackbar with the given message and suspends until the host's
 * showSnackbar call returns.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

suspend fun showSnackbarCoroutine(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(
        message = message, duration = SnackbarDuration.Short
    )
}
