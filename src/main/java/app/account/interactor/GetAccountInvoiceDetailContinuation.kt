package app.account.interactor

import com.selvozo.models.error.ApiError

internal suspend fun  GetAccountInvoiceDetailUseCase.getInvoiceDetail(params: GetAccountInvoiceDetailUseCase.InvoiceDetailParams) : e3.a_2<ApiError, ByteArray> {
    // Yields the invoice PDF bytes or the repository's ApiError.
    return repository.fetchInvoicePdf(params.invoiceNumber)
}
