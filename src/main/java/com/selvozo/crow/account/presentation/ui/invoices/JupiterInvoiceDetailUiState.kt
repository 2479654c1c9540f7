/*
 * States of the invoice detail screen: loading, invoice received as raw bytes, an error category,
 * or a saved file path.
 */
package com.selvozo.crow.account.presentation.ui.invoices

internal sealed interface InvoiceDetailUiState {
    data object Loading : InvoiceDetailUiState
    data class Received(val invoiceByteData: ByteArray) : InvoiceDetailUiState {

        /**
         * A data class compares arrays by reference, so equality and hashing are overridden to use
         * the byte contents.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Received
            return invoiceByteData.contentEquals(other.invoiceByteData)
        }

        override fun hashCode(): Int = invoiceByteData.contentHashCode()
    }

    data class Error(val error: InvoiceErrorState) : InvoiceDetailUiState
    data class Saved(val pdfPath: String) : InvoiceDetailUiState
}
