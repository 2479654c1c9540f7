/*
 * Stacks the AccountInformation header above a column of two read-only rows. The rows show
 * accountInfo.userId as the customer number and accountInfo.phone. Only whether onViewAllInvoices
 * is null matters here; the callback itself is never invoked in this file.
 */
package accountpage

import account.home.ui.AccountInformation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.model.AccountModel
import kotlinx.collections.immutable.persistentListOf

/**
 * The account information page: the user's role, name and e-mail, then the customer number and
 * the phone number of the account. With [onViewAllInvoices] the invoices badge shows too.
 */
@Composable
fun AlertActions(account: AccountModel, onViewAllInvoices: (() -> Unit)?) = Column {
    // showInvoices is true exactly when a non-null callback was passed.
    AccountInformation(account = account, showInvoices = onViewAllInvoices != null)
    // The test tags are the strings that testTag-based lookups match, so renaming them changes
    // what those lookups find. Each row pairs a localized title with a raw account value as its
    // description.
    ItemColumn(
        persistentListOf(
            ListItem.Generic(
                title = stringResource(R.string.account_information_customer_number),
                description = account.accountInfo.userId,
                modifier = { testTag("Account.Screen.CustomerNumber") },
            ),
            ListItem.Generic(
                title = stringResource(R.string.account_information_phone),
                description = account.accountInfo.phone,
                modifier = { testTag("Account.Screen.Phone") },
            ),
        ),
        Modifier.padding(vertical = 12.dp),
    )
}
