package com.selvozo.crow.account.presentation.ui.invoices

import com.selvozo.crow.account.presentation.model.AccountInvoiceModel

/** Opens the invoice the user tapped in the list. */
typealias InvoiceSelectedHandler = (AccountInvoiceModel) -> Unit
