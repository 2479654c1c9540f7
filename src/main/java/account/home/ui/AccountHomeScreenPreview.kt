/*
 * Builds a sample owner account with in-app chat, phone support and FAQ all switched on, and
 * renders AccountScreen with it and a fixed app version string for a design-time preview.
 */
package account.home.ui

import account.ui.AccountUiState
import androidx.compose.runtime.Composable
import com.selvozo.crow.account.presentation.model.AccountInformationModel
import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.models.people.UserType

@Composable
private fun AccountHomeScreenPreview() {
    val account = AccountModel(
        information = AccountInformationModel(
            username = "Jane Doe",
            type = UserType.Owner,
            emailAddress = "jane.doe@mail.example",
        ),
        hasChatInApp = true,
        hasCallCustomerSupport = true,
        hasFaq = true,
        faqPageUrl = "",
        customerServiceNumber = "",
    )
    // Unnamed arguments bind by position, so reordering AccountScreen's parameters would silently
    // move the false, null and empty lambdas into other slots.
    AccountScreen(
        state = AccountUiState(
            accountData = account,
        ),
        false,
        appVersion = "3.17.1.012",
        {},
        null,
        {},
        {},
        {},
    )
}
