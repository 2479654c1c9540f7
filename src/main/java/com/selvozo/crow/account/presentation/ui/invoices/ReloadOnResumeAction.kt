/*
 * Callable that asks the invoice list view model to fetch invoices again.
 */
package com.selvozo.crow.account.presentation.ui.invoices

internal class ReloadOnResumeAction(private val fragment: AccountInvoicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.fetchInvoices()
    }
}
