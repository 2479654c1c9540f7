/*
 * The four states of the invoice list screen; Success maps year strings to that year's invoices,
 * in insertion order.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import com.selvozo.crow.account.presentation.model.AccountInvoiceModel

internal sealed interface InvoicesUiState {
    data object Loading : InvoicesUiState
    data class Success(val invoices: LinkedHashMap<String, MutableList<AccountInvoiceModel>>) : InvoicesUiState
    data object Empty : InvoicesUiState
    data class Error(val error: InvoiceErrorState) : InvoicesUiState
}
