package app.disarm.ui

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import app.theme2.AppTheme as JupiterScope

/**
 * Reports [errorCode] (a string id) through a short error snackbar.
 */
@Composable
internal fun ErrorHostContent(errorCode: Int) {
    val snackbarState = remember { SnackbarHostState() }
    val message = JupiterScope.stringResource(errorCode)
    Scaffold(snackbarHost = { SnackbarHost(snackbarState, snackbar = CheckPanelIsDisarmedComposables.contentLambda) }) {}
    // Keyed on the code, so the snackbar is shown once per error.
    LaunchedEffect(errorCode) {
        snackbarState.showSnackbar(message, duration = SnackbarDuration.Short)
    }
}
