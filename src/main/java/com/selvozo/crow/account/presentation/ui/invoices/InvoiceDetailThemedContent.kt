/*
 * Places the invoice detail screen inside a snackbar host driven by the fragment's
 * snackbarHostState. Being an AppTheme extension, it can only be called within that theme's
 * receiver scope.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import account.invoices.detail.AccountInvoiceComposables
import app.ui.compose.SnackbarHost
import app.theme2.AppTheme

@Composable
internal fun AppTheme.InvoiceDetailThemedContent(
    fragment: AccountInvoiceDetailFragment,
    state: State<InvoiceDetailUiState>
) {
    SnackbarHost(fragment.snackbarHostState, AccountInvoiceComposables.snackbarLambda) {
        InvoiceDetailScreen(fragment, state)
    }
}
