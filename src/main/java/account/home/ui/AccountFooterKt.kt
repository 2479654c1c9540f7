/*
 * Renders the account screen's footer as a centered column holding a logout button and a tappable
 * version line. The caller supplies footerData, which is formatted into the version string, along
 * with two callbacks. Pressing the button calls onLogoutClick, and tapping the version line calls
 * onNavigate with AccountOptions.AppVersion.
 */
package account.home.ui

import app.theme2.ContentSlot
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.ClickableText
import app.ui.compose.JupiterButton
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.ui.home.AccountOptions

@Composable
internal fun AccountFooter(
    footerData: String,
    onLogoutClick: () -> Unit,
    onNavigate: (AccountOptions?) -> Unit,
) {
    // stringResource below is resolved on the JupiterContext receiver
    ContentSlot {
        // A bottom padding of 16dp keeps the version line off the screen edge, and full width with
        // centered alignment places both children in the middle.
        Column(
            modifier =
                Modifier
                    .padding(
                        bottom = 16.dp,
                    ).fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            JupiterButton(
                onClick = { onLogoutClick() },
                modifier =
                    Modifier
                        .padding(
                            top = 8.dp,
                            bottom = 12.dp,
                        ).testTag("Account.Screen.LogoutButton"),
            ) {
                Text(
                    text = stringResource(R.string.button_logout),
                    style = AppTheme.typography.bodyNormal,
                )
            }
            ClickableText(
                modifier =
                    Modifier
                        .testTag("Account.Screen.AppVersion"),
                text = stringResource(R.string.version_settings, footerData),
                style = null,
                contentDescription = null,
            ) {
                onNavigate(
                    AccountOptions.AppVersion,
                )
            }
        }
    }
}
