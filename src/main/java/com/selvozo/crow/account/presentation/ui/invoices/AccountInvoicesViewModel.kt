/*
 * Loads the account's invoices through the use case and publishes the outcome as a StateFlow that
 * starts as Loading. fetchInvoices sets Loading, then calls the use case in viewModelScope. A
 * success becomes Success with invoices grouped by year, or Empty for no invoices. A failure
 * becomes Error with a coarse error category.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.selvozo.crow.account.presentation.model.AccountInvoiceModel
import com.selvozo.crow.account.presentation.model.toUiModel
import com.selvozo.models.Invoice
import com.selvozo.models.error.ApiError
import invoices.GetAccountInvoicesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AccountInvoicesViewModel(
    private val repository: GetAccountInvoicesUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow<InvoicesUiState>(InvoicesUiState.Loading)
    val state: StateFlow<InvoicesUiState> = mutableState.asStateFlow()

    fun fetchInvoices() {
        // Loading is set before the coroutine starts, so observers see it at once, on retries too.
        mutableState.update {
            InvoicesUiState.Loading
        }
        viewModelScope.launch {
            // The request is repeated if the state changed while it was running
            mutableState.update {
                when (val result = repository()) {
                    is ApiResult.Success -> result.value.mapToState()
                    is ApiResult.Failure -> result.error.mapToState()
                }
            }
        }
    }

    /**
     * An empty list becomes null through takeIf, so the nullable overload returns Empty without
     * mapping anything.
     */
    private fun List<Invoice>.mapToState() = takeIf(List<Invoice>::isNotEmpty)?.map(Invoice::toUiModel).mapToState()
    /**
     * Both overloads are extensions on List and erase to the same JVM signature, so one needs its
     * own JVM name.
     */
    @JvmName("mapModelsToState")
    private fun List<AccountInvoiceModel>?.mapToState() = this?.groupByTo(LinkedHashMap<String, MutableList<AccountInvoiceModel>>(), AccountInvoiceModel::year)?.let { InvoicesUiState.Success(it) } ?: InvoicesUiState.Empty
    private fun ApiError.mapToState() = InvoicesUiState.Error(error = mapToDomain())
    /**
     * Only ConnectionProblem and Timeout get their own states; every other ApiError becomes
     * Generic.
     */
    private fun ApiError.mapToDomain() = when (this) {
        is ApiError.ConnectionProblem -> InvoiceErrorState.NoConnection
        is ApiError.Timeout -> InvoiceErrorState.NotResponding
        else -> InvoiceErrorState.Generic
    }
}
