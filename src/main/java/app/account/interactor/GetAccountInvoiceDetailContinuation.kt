/*
 * Downloads an invoice PDF by number and reads the whole body into bytes. use closes the body even
 * if reading throws.
 */
package app.account.interactor

import com.selvozo.models.error.ApiError
import result.ApiResult

internal suspend fun  GetAccountInvoiceDetailUseCase.getInvoiceDetail(params: GetAccountInvoiceDetailUseCase.InvoiceDetailParams) : ApiResult<ApiError, ByteArray> {
    return repository.getInvoicePdf(params.invoiceNumber).map { body -> body.use { it.bytes() } }
}
