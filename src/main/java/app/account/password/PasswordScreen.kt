/*
 * Renders the password change screen inside a snackbar host and turns each finished change request
 * into a snackbar: the localized API error on failure, or a confirmation naming the username on
 * success. The snackbar state is remembered across recompositions, and the content and the
 * snackbar both read the same uiState.
 */
package app.account.password

import app.theme2.ContentSlot
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.R
import app.account.AccountPasswordChangeState
import app.ui3.apiErrorMessageId
import app.ui.compose.SnackbarHost
import com.selvozo.crow.account.presentation.ui.password.SubmitPasswordAction

@Composable
internal fun PasswordScreen(
    uiState: AccountPasswordChangeState,
    username: String,
    modifier: Modifier = Modifier,
    onAction: SubmitPasswordAction
) = ContentSlot {
    val snackbarHostState = remember { SnackbarHostState() }
    // Strings are resolved here during composition because stringResource is composable and can't
    // be called inside the effect; errorText is null for every state other than Error.
    val errorText = (uiState as? AccountPasswordChangeState.Error)?.let { stringResource(apiErrorMessageId(it.apiError)) }
    val sentText = stringResource(R.string.account_password_change_email_sent, username)
    // Each finished request is reported once: the mail sent, or the error.
    LaunchedEffect(uiState) {
        when (uiState) {
            is AccountPasswordChangeState.Error -> snackbarHostState.showSnackbar(errorText ?: "")
            AccountPasswordChangeState.Success -> snackbarHostState.showSnackbar(sentText)
            else -> Unit
        }
    }

    SnackbarHost(snackbarHostState = snackbarHostState, snackbar = {
        SnackbarContent(message = it, state = uiState)
    }, modifier = modifier, content = {
        AccountPasswordChangeContent(
            uiState = uiState,
            username = username,
            modifier = modifier,
            onAction
        )

    })
}
