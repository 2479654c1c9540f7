/*
 * Supplies snackbar host content that draws each SnackbarData as an ErrorSnackbar, plus a preview
 * of the switch armed and not loading.
 */
package app.bramenia

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.ui.compose.ErrorSnackbar

val snackbarHostContent: @Composable (SnackbarData) -> Unit = { data ->
    ErrorSnackbar(snackbarData = data)
}

@Preview
@Composable
fun BrameNiaSwitchPreview() {
    BrameNiaSwitch(isArmed = true, isLoading = false, onBrameNiaSwitchChanged = { _ -> })
}
