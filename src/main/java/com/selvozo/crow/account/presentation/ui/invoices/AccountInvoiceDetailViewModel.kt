package com.selvozo.crow.account.presentation.ui.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import com.selvozo.models.error.ApiError
import app.account.interactor.GetAccountInvoiceDetailUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Starts in Loading; a retry doesn't reset to Loading, so an earlier Error stays until the new
 * result arrives.
 */
internal class AccountInvoiceDetailViewModel(
    private val repository: GetAccountInvoiceDetailUseCase
) : ViewModel() {

    // Also updated by the fragment once the invoice has been written to disk.
    val mutableUiState = MutableStateFlow<InvoiceDetailUiState>(InvoiceDetailUiState.Loading)
    val uiState: StateFlow<InvoiceDetailUiState> = mutableUiState.asStateFlow()

    fun fetchInvoice(invoiceId: String) {
        viewModelScope.launch {
            // The request runs once; its result replaces the state current when it arrives, such
            // as the saved file state.
            mutableUiState.value = run {
                when (val result = repository(GetAccountInvoiceDetailUseCase.InvoiceDetailParams(invoiceId))) {
                    is ApiResult.Success -> InvoiceDetailUiState.Received(result.value)
                    is ApiResult.Failure -> InvoiceDetailUiState.Error(
                        when (result.error) {
                            is ApiError.ConnectionProblem -> InvoiceErrorState.NoConnection
                            is ApiError.Timeout -> InvoiceErrorState.NotResponding
                            else -> InvoiceErrorState.Generic
                        }
                    )
                }
            }
        }
    }
}
