/*
 * No-argument action that forwards AccountOptions.Invoices to the callback only while isLocked is
 * false.
 */
package account.home.ui

import com.selvozo.crow.account.presentation.ui.home.AccountOptions

internal class ActionClickHandler(
    private val onClick: (AccountOptions) -> Unit,
    private val isLocked: Boolean
) : () -> Unit {
    override fun invoke() {
        if (isLocked.not()) onClick(AccountOptions.Invoices)
    }
}
