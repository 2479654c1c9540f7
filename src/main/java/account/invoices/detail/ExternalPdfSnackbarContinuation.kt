package account.invoices.detail

import com.selvozo.crow.account.presentation.ui.invoices.AccountInvoiceDetailFragment

/**
 * Shows [message] in the fragment's snackbar host when the invoice PDF
 * cannot be opened externally.
 */
internal suspend fun showExternalPdfSnackbar(fragment: AccountInvoiceDetailFragment, message: String) {
    // Suspends until the snackbar is dismissed or times out, so the caller resumes only after
    // that.
    fragment.snackbarHostState.showSnackbar(message)
}
