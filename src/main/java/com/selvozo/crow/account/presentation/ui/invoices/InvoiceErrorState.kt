/*
 * Invoice failure kinds; Generic also covers a failed disk save.
 */
package com.selvozo.crow.account.presentation.ui.invoices

sealed class InvoiceErrorState {
    data object Generic : InvoiceErrorState()

    data object NoConnection : InvoiceErrorState()

    data object NotResponding : InvoiceErrorState()
}
