/*
 * Lets callers pass an invoice number and get the PDF bytes or an ApiError. The download runs on
 * the injected dispatcher.
 */
package app.account.interactor

import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.ApiResult
import sector.api.AccountService

class GetAccountInvoiceDetailUseCase(val repository: AccountService,
                                     val dispatcher: CoroutineDispatcher) {
    /** The invoice's PDF, read on [dispatcher]. */
    suspend operator fun invoke(params: InvoiceDetailParams): ApiResult<ApiError, ByteArray> =
        withContext(dispatcher) { getInvoiceDetail(params) }

    data class InvoiceDetailParams(
        val invoiceNumber: String
    )
}
