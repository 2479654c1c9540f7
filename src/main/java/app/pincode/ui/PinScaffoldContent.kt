/*
 * Builds a composable lambda that shows the snackbars of the given host state, inset by the
 * theme's content padding and drawn with TransparentSnackbar.
 */
package app.pincode.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.S2_2
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.JupiterDimens

fun PinScaffoldContent(
  state: SnackbarHostState
): @Composable (S2_2) -> Unit = {
  SnackbarHost(
    hostState = state,
    modifier = Modifier.padding(JupiterDimens.contentPadding),
    snackbar = { TransparentSnackbar(it) }
  )
}
