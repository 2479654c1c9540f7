/*
 * Hosts the snackbars queued on the given state and draws each one with the shared
 * snackbarHostLambda.
 */
package app.daldenix

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun SnackbarHostComposable(
  snackbarHostState: SnackbarHostState
) {
  SnackbarHost(
    hostState = snackbarHostState,
    snackbar = snackbarHostLambda
  )
}
