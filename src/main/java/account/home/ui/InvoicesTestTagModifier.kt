/*
 * Function object that adds the invoices test tag to any Modifier it is given.
 */
package account.home.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal class InvoicesTestTagModifier : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier) = modifier.testTag("Account.Screen.Settings.Invoices")
}
