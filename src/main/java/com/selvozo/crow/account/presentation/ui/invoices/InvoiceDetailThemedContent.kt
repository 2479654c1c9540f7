package com.selvozo.crow.account.presentation.ui.invoices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.compose.SnackbarContent
import app.theme2.AppTheme

@Composable
internal fun AppTheme.InvoiceDetailThemedContent(
    fragment: AccountInvoiceDetailFragment,
    state: State<InvoiceDetailUiState>
) {
    // The host state is the fragment's, so snackbars shown through it appear over this screen.
    SnackbarContent(fragment.snackbarHostState, {}) {
        InvoiceDetailScreen(fragment, state)
    }
}
