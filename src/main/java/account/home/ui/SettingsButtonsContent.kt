/*
 * Turns the account's documents into navigation rows and hands them to ItemColumn. The list is
 * rebuilt on every composition from account.supportsInvoices. Both rows get onNavigate together
 * with the inverted enabled flag, but through different handler types: ActionClickHandler for
 * invoices and ItemClickHandler for terms.
 */
package account.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.crow.account.presentation.ui.home.AccountOptions
import kotlinx.collections.immutable.toPersistentList

/**
 * The account's documents: the invoices (for accounts that support them; [showBanner] marks the
 * entry) and the terms and conditions. Nothing navigates while not [enabled].
 */
@Composable
internal fun SettingsButtonsContent(
    account: AccountModel,
    showBanner: Boolean,
    enabled: Boolean,
    onNavigate: (AccountOptions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The result is converted to a persistent list, which is the form passed to ItemColumn.
    val items = buildList {
        // Invoices comes first when supported. Without invoice support the column holds only the
        // terms row.
        if (account.supportsInvoices) {
            add(
                ListItem.Navigation(
                    title = stringResource(R.string.invoices_title),
                    onClick = ActionClickHandler(onNavigate, !enabled),
                    titleAlertMode = showBanner,
                    modifier = { InvoicesTestTagModifier()(this) },
                )
            )
        }
        // The terms row is added unconditionally, so the list is never empty.
        add(
            ListItem.Navigation(
                title = stringResource(R.string.account_terms_item),
                onClick = ItemClickHandler(onNavigate, !enabled),
            )
        )
    }.toPersistentList()
    // The vertical padding is chained after the caller's modifier, so it is added on top of
    // whatever the caller passes.
    ItemColumn(items, modifier.padding(vertical = 12.dp))
}
