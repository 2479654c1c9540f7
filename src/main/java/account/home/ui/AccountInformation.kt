/*
 * Renders the account header: a rounded role badge, the user's full name, the email and a fixed
 * description, stacked and centred in a column. When invoices are shown, a badge is overlaid at
 * the top end. The outer Box layers the optional badge row over the content column, both anchored
 * from the top. Text styles go through the scaled default style helper, and every text carries a
 * test tag for UI tests.
 */
package account.home.ui

import app.theme2.ContentSlot
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.theme2.scaledTextStyle as applyDefaultStyle
import app.ui.compose.JupiterBadgeBox as BadgeBox
import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.models.people.UserType
import java.util.Locale

/**
 * The caller's modifier is applied only to the inner column, not to the outer Box, so it shapes
 * the content and not the overlay.
 */
@Composable
internal fun AccountInformation(
    account: AccountModel,
    showInvoices: Boolean,
    modifier: Modifier = Modifier,
) = ContentSlot {
    // Role, name and email are all read from accountInfo and shown as they are, with no fallback
    // for blank values.
    val info = account.accountInfo

    Box(contentAlignment = Alignment.TopStart) {
        // The content row starts JupiterDimens.large from the top, while the overlay row starts
        // only 8 dp down.
        Row(
            modifier = Modifier
                .padding(top = JupiterDimens.large)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
        ) {
            Column(
                modifier = modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .background(AppTheme.colors.background.secondary, RoundedCornerShape(JupiterDimens.cornerRadius)),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(
                            id = when (info.role) {
                                UserType.Child -> R.string.account_information_role_child
                                UserType.Owner -> R.string.account_information_role_owner
                                UserType.Admin -> R.string.account_information_role_admin
                                UserType.Regular -> R.string.account_information_role_regular
                            }
                        ).uppercase(Locale.getDefault()),
                        modifier = Modifier
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                            .testTag("Account.Screen.Role"),
                        color = AppTheme.colors.foreground.primary,
                        textAlign = TextAlign.Center,
                        style = applyDefaultStyle(AppTheme.typography.bodySmall)
                    )
                }

                Text(
                    text = info.userFullName,
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag("Account.Screen.OwnerName"),
                    textAlign = TextAlign.Center,
                    style = applyDefaultStyle(AppTheme.typography.heading4)
                )

                Text(
                    text = info.email,
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 16.dp)
                        .testTag("Account.Screen.Email"),
                    textAlign = TextAlign.Center,
                    style = applyDefaultStyle(AppTheme.typography.bodyNormal)
                )

                // Unlike the other texts, the description fills the width and is start-aligned, so
                // long copy reads as a paragraph.
                Text(
                    text = stringResource(id = R.string.account_information_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .testTag("Account.Screen.Description"),
                    textAlign = TextAlign.Start,
                    style = applyDefaultStyle(AppTheme.typography.bodySmall)
                )
            }
        }
        // When showInvoices is false, nothing is added and the header looks the same as without
        // the overlay.
        if (showInvoices) {
            // align(TopEnd) places this row over the content inside the Box, and End arrangement
            // keeps the badge at the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .align(Alignment.TopEnd)
                    .width(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.End,
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The badge box is a fixed 32 dp square.
                    BadgeBox(modifier = Modifier.size(32.dp))
                }
            }
        }
    }
}
