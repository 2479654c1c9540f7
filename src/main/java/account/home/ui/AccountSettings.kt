/*
 * Builds the account settings list: an information entry is always present, and a password entry
 * is added only when account.hasCrm is true. Each entry navigates through onNavigate unless
 * disabled is set. The list is converted to a persistent list and laid out by ItemColumn with 12
 * dp of vertical padding.
 */
package account.home.ui

import app.theme2.ContentSlot
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.crow.account.presentation.ui.home.AccountOptions
import kotlinx.collections.immutable.toPersistentList

@Composable
internal fun AccountSettings(
    account: AccountModel,
    disabled: Boolean,
    onNavigate: (AccountOptions) -> Unit,
    modifier: Modifier = Modifier,
) = ContentSlot {
    // Items are built during composition, so the string resources are resolved here rather than
    // inside the click lambdas.
    val items = buildList {

        add(
            ListItem.Navigation(
                title = stringResource(id = R.string.account_settings_item),
                description = stringResource(id = R.string.account_settings_information_item_description),
                onClick = {
                    if (!disabled) {
                        onNavigate(AccountOptions.Information)
                    }
                },
                modifier = {
                    testTag("Account.Screen.Information.Information")
                }
            )
        )
        if (account.hasCrm) {
            add(
                ListItem.Navigation(
                    title = stringResource(id = R.string.account_settings_password_item),
                    description = stringResource(id = R.string.account_settings_password_item_description),
                    onClick = {
                        if (!disabled) {
                            onNavigate(AccountOptions.Password)
                        }
                    },
                    modifier = {
                        testTag("Account.Screen.Information.Password")
                    }
                )
            )
        }
    }.toPersistentList()

    ItemColumn(items, modifier.padding(vertical = 12.dp))
}
