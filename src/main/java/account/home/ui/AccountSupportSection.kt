/*
 * Renders the support part of the account screen as a column of navigation rows chosen from the
 * account's flags. The FAQ and customer-support call rows appear only when there is no in-app
 * chat, and the delete-account row only when canDeleteOwnAccount is true. Rows keep the order FAQ,
 * call, delete. Each row stays visible while disabled, but its click handler checks the flag first
 * and does nothing when it is true. Navigation goes through onNavigate with an AccountOptions
 * value, while deletion uses its own onDeleteMyAccount callback.
 */
package account.home.ui

import app.theme2.ContentSlot
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.toPersistentList
import app.theme2.JupiterIconSize
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.crow.account.presentation.ui.home.AccountOptions

/**
 * disabled is read inside each onClick lambda at click time, so rows still render normally when it
 * is true and only their actions are suppressed.
 */
@Composable
internal fun AccountSupportSection(
    account: AccountModel,
    disabled: Boolean,
    onNavigate: (AccountOptions) -> Unit,
    onDeleteMyAccount: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ContentSlot {
        // With chat available and deletion not allowed, buildList yields an empty list and
        // ItemColumn gets no rows.
        ItemColumn(
            items = buildList {
                // FAQ and phone support are only offered when there is no in-app chat.
                if (!account.hasChatInApp) {
                    add(
                        ListItem.Navigation(
                            title = stringResource(R.string.account_faq_item),
                            onClick = {
                                if (!disabled) {
                                    // The FAQ URL travels inside the Faq option, so the receiver
                                    // of onNavigate decides how to open it.
                                    onNavigate(AccountOptions.Faq(account.faqPageUrl))
                                }
                            },
                            start = {
                                Icon(
                                    painter = painterResource(id = R.drawable.m_help),
                                    contentDescription = null,
                                    modifier = Modifier.padding(6.dp).size(JupiterIconSize.medium),
                                )
                            },
                            modifier = { testTag("Account.Screen.Support.OpenFaq") },
                        )
                    )
                    add(
                        ListItem.Navigation(
                            title = stringResource(R.string.account_call_customer_support),
                            onClick = {
                                if (!disabled) {
                                    // The number is passed along with the option rather than
                                    // dialled here.
                                    onNavigate(AccountOptions.SupportCall(account.customerServiceNumber))
                                }
                            },
                            start = {
                                Icon(
                                    painter = painterResource(id = R.drawable.m_call),
                                    contentDescription = null,
                                    modifier = Modifier.padding(6.dp).size(JupiterIconSize.medium),
                                )
                            },
                            modifier = { testTag("Account.Screen.Support.CallCustomerSupport") },
                        )
                    )
                }
                if (account.canDeleteOwnAccount) {
                    // Unlike the two rows above, this row has a description, no start icon and
                    // external set, and it calls onDeleteMyAccount instead of onNavigate.
                    add(
                        ListItem.Navigation(
                            title = stringResource(R.string.delete_my_account),
                            description = stringResource(R.string.delete_my_account_text),
                            onClick = {
                                if (!disabled) {
                                    onDeleteMyAccount()
                                }
                            },
                            external = true,
                            modifier = { testTag("Account.Screen.Support.RemoveAccount") },
                        )
                    )
                }
            }.toPersistentList(),
            modifier = modifier.padding(vertical = 12.dp),
        )
    }
}
