/*
 * Retry callable that reloads the invoice through the fragment's loadInvoice.
 */
package com.selvozo.crow.account.presentation.ui.invoices

internal class RetryAction(private val fragment: AccountInvoiceDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.loadInvoice()
    }
}
