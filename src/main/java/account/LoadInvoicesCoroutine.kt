/*
 * Fills the invoices list from the first value of the repository's userState flow, which is cast
 * to an invoice-list result. A failure goes to showApiError. A success builds an
 * InvoiceListAdapter from the invoices whose year is not blank, expands every group and shows the
 * list. The loader is hidden in both cases.
 */
package account

import kotlinx.coroutines.flow.first
import result.ApiResult
import app.views.ViewUtils
import com.selvozo.models.Invoice
import com.selvozo.models.error.ApiError
import com.selvozo.tc.ui.account.InvoicesActivity

suspend fun InvoicesActivity.loadInvoicesCoroutine() {
    // first() suspends until the flow emits.
    when (val result: ApiResult<ApiError, List<Invoice>> =
        accountRepository.userState.first() as ApiResult<ApiError, List<Invoice>>) {
        is ApiResult.Failure -> {
            val apiError = result.error
            showApiError(apiError)
        }

        is ApiResult.Success -> {
            val invoices = result.value
            val binding = binding

            // Invoices without a year cannot be grouped
            val adapter =
                InvoiceListAdapter(this@loadInvoicesCoroutine, translationService, ArrayList(invoices.filterNot { it.year.isBlank() }))

            binding.expandableList.setAdapter(adapter)

            val len = adapter.groupCount

            for (i in 0 until len) {
                binding.expandableList.expandGroup(i)
            }

            ViewUtils.show(binding.expandableList)
        }
    }

    ViewUtils.hide(binding.loader)
}
