/*
 * Wraps SettingsButtonsContent in a ContentSlot and passes the account, banner flag, enabled flag,
 * modifier and navigation callback through unchanged, so this composable adds only the slot around
 * it.
 */
package account.home.ui

import app.theme2.ContentSlot
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.account.presentation.model.AccountModel
import com.selvozo.crow.account.presentation.ui.home.AccountOptions

@Composable
fun AccountHomeScreenContent(
    account: AccountModel,
    showBanner: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onNavigate: (AccountOptions) -> Unit,
) {
    ContentSlot {
        SettingsButtonsContent(
            modifier = modifier,
            account = account,
            showBanner = showBanner,
            enabled = enabled,
            onNavigate = onNavigate,
        )
    }
}
