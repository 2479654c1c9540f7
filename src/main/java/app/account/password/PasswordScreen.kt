package app.account.password

import app.theme2.ContentSlot
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.account.AccountPasswordChangeState
import app.ui.compose.SnackbarContent
import app.ui.compose.SnackbarHost
import com.selvozo.crow.account.presentation.ui.password.SubmitPasswordAction

@Composable
fun PasswordScreen(
    uiState: AccountPasswordChangeState,
    username: String,
    modifier: Modifier = Modifier,
    onAction: SubmitPasswordAction
) = ContentSlot {
    // Remembered so the same host state, and any queued snackbar, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // Each snackbar is rendered with the current uiState, so its look follows the password-change
    // state.
    SnackbarHost(hostState = snackbarHostState, snackbar = {
        SnackbarContent(message = it.visuals.message ?: "", state = uiState)
    }, modifier = modifier, content = {
        AccountPasswordChangeContent(
            uiState = uiState,
            username = username,
            modifier = modifier,
            onAction
        )

    })
}
