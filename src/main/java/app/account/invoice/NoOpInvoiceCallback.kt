/*
 * Callback that accepts any invoice model and ignores it, for places where a handler is required.
 */
package app.account.invoice

import com.selvozo.crow.account.presentation.model.AccountInvoiceModel

internal val NoOpInvoiceCallback: (AccountInvoiceModel) -> Unit = {}
