package app.disarm.ui

import androidx.compose.material3.S2_2
import androidx.compose.runtime.Composable
import app.ui.compose.SnackbarContent

object CheckPanelIsDisarmedComposables {
    // Snackbar content that shows the error snackbar
    val contentLambda: @Composable (snackbarHostState: S2_2) -> Unit =
        { snackbarHostState ->
            SnackbarContent.ErrorSnackbar(
                snackbarHostState = snackbarHostState
            )
        }
}
