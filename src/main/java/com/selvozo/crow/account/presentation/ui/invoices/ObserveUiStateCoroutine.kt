/*
 * Suspends while collecting the detail state, because a StateFlow collection never completes until
 * its coroutine is cancelled.
 */
package com.selvozo.crow.account.presentation.ui.invoices

internal suspend fun AccountInvoiceDetailFragment.collectUiState() {
    viewModel.uiState.collect(InvoiceSaveCollector(this))
}
