/*
 * Holds composable lambdas for previews: four that each show a single alert icon, and one that
 * builds an account page from a fixed sample model. The page lambda is a ColumnScope extension, so
 * it can be passed directly as JupiterPage content.
 */
package app.preview

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvozo.crow.account.presentation.model.AccountInformationModel
import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.models.people.UserType

object PreviewComposables {
    /**
     * Composables
     */
    val emptyStatePreview: @Composable () -> Unit = { AlertActions.AlertIcon(R.drawable.ic_collection) }
    val listItemPreview : @Composable () -> Unit = { AlertActions.AlertIcon(R.drawable.ic_list_item) }
    val dialogPreview   : @Composable () -> Unit = { AlertActions.AlertIcon(R.drawable.ic_dialog) }
    val buttonPreview   : @Composable () -> Unit = { AlertActions.AlertIcon(R.drawable.ic_global) }

    /**
     * Pages
     */
    val accountPagePreview: @Composable ColumnScope.() -> Unit = {
        val model = AccountModel(
            AccountInformationModel(
                "Jane Doe",
                UserType.Owner,
                "jane.doe@mail.example",
                "123456789",
                "+15550100000"
            )
        )
        AlertActions.AccountContent(model, null)
    }
}

/**
 * Renders the sample account page inside JupiterPage, so the account layout can be viewed without
 * live account data.
 */
@Preview
@Composable
private fun AccountPagePreview() {
    JupiterPage(
        content = PreviewComposables.accountPagePreview
    )
}
