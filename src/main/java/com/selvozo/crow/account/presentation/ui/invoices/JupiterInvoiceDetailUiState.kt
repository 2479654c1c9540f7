package com.selvozo.crow.account.presentation.ui.invoices

internal sealed interface JupiterInvoiceDetailUiState {
    data object Loading : JupiterInvoiceDetailUiState
    /**
     * Data classes compare arrays by reference, so equals and hashCode use content here. Equal
     * bytes then count as the same state.
     */
    data class Received(val invoiceByteData: ByteArray) : JupiterInvoiceDetailUiState {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Received
            return invoiceByteData.contentEquals(other.invoiceByteData)
        }

        override fun hashCode(): Int = invoiceByteData.contentHashCode()
    }

    data class Error(val error: InvoiceErrorState) : JupiterInvoiceDetailUiState
    data class Saved(val pdfPath: String) : JupiterInvoiceDetailUiState
}
