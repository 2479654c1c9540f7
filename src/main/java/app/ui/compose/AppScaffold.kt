package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

/**
 * A screen on the app's background whose snackbars come from [snackbarHostState], each drawn by
 * [snackbar] (the screen picks the success or error style).
 */
@Composable
fun AppScaffold(
    snackbarHostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { SuccessSnackbar(it) },
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        snackbarHost = { SnackbarHost(snackbarHostState) { snackbar(it) } },
        containerColor = AppTheme.colors.background.primary,
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
