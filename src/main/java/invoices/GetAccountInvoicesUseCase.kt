/*
 * Runs the invoice lookup on the injected dispatcher, so a caller on the main thread suspends
 * rather than blocks.
 */
package invoices

import com.selvozo.models.Invoice
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import result.ApiResult
import sector.api.AccountService
import app.account.interactor.getInvoices

/**
 * The account's invoices, read from the account service on [dispatcher].
 */
class GetAccountInvoicesUseCase(
    val repository: AccountService,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * withContext hands back getInvoices' ApiResult unchanged.
     */
    suspend operator fun invoke(): ApiResult<ApiError, List<Invoice>> = withContext(dispatcher) { getInvoices() }
}
