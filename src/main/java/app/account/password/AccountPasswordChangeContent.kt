/*
 * Renders the password change page inside ContentSlot. uiState decides three things: Loading swaps
 * the button for a spinner, Success adds a sent confirmation and disables the button, and any
 * other state shows an enabled button. The username is formatted into both the description and the
 * confirmation, so the same address appears twice after success.
 */
package app.account.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.R
import app.account.AccountPasswordChangeState
import app.theme2.ContentSlot
import app.theme2.JupiterDimens
import app.ui.compose.JupiterButton
import app.ui.compose.LoadingIndicator
import com.selvozo.crow.account.presentation.ui.password.SubmitPasswordAction

/**
 * The password change page: the password is changed through a link mailed to [username]; the
 * button asks for that mail, and is off while the request runs or once the mail is sent.
 */
@Composable
internal fun AccountPasswordChangeContent(
    uiState: AccountPasswordChangeState,
    username: String,
    modifier: Modifier = Modifier,
    onAction: SubmitPasswordAction
) = ContentSlot {
    // The caller's modifier comes first, then full width and padding. spacedBy puts 16dp between
    // every child, including the optional confirmation.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = JupiterDimens.horizontalPadding, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.account_password_change_title), style = typography.heading4, color = colors.foreground.primary)
        // The username is the format argument of the description string.
        Text(stringResource(R.string.account_password_change_description, username), style = typography.bodyNormal, color = colors.foreground.primary)
        // The confirmation is shown in addition to the description, not in place of it.
        if (uiState is AccountPasswordChangeState.Success) {
            Text(stringResource(R.string.account_password_change_email_sent, username), style = typography.bodyNormal, color = colors.foreground.primary)
        }
        // While loading, the button is removed entirely, so onAction cannot fire again until the
        // request ends.
        if (uiState is AccountPasswordChangeState.Loading) {
            LoadingIndicator()
        } else {
            // The button is disabled only in Success. Any other non-loading state, such as Error,
            // keeps it enabled so the mail can be requested again.
            JupiterButton(
                onClick = onAction,
                modifier = Modifier.fillMaxWidth().testTag("AccountPassword.Send"),
                enabled = uiState !is AccountPasswordChangeState.Success
            ) {
                Text(stringResource(R.string.account_password_change_send_email))
            }
        }
    }
}
