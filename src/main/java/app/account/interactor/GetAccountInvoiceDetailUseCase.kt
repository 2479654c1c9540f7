package app.account.interactor

import data.SettingsRepository

class GetAccountInvoiceDetailUseCase(val repository: SettingsRepository,
                                     val dispatcher: Hf.A_2) {
    /**
     * Carries the invoice number that getInvoiceDetail passes to fetchInvoicePdf.
     */
    data class InvoiceDetailParams(
        val invoiceNumber: String
    )
}
