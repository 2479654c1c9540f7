/*
 * Writes a received invoice PDF into app-private storage and reports the outcome through the
 * detail view model's state. Only Received values are acted on. The Saved or Error state it pushes
 * into mutableUiState reaches this same collector, which ignores it, so each Received value causes
 * one write.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import android.content.Context
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import logging.AppLogger
import java.io.File
import java.io.IOException

internal class InvoiceSaveCollector(
    private val fragment: AccountInvoiceDetailFragment
) : FlowCollector<InvoiceDetailUiState> {

    override suspend fun emit(value: InvoiceDetailUiState) {
        if (value is InvoiceDetailUiState.Received) {
            // With year Y, month M and number N, the name is "YM-N.pdf", with no separator between
            // year and month.
            val fileName = "${fragment.navArgs.invoiceYear}${fragment.navArgs.invoiceMonth}-${fragment.navArgs.invoiceNumber}.pdf"
            val bytes = value.invoiceByteData
            val absolutePath = try {
                // A detached fragment has a null context and this cast throws; that
                // NullPointerException and write errors are caught.
                val context = fragment.context as Context
                val directory = File(context.filesDir, "invoices")
                if (!directory.exists()) {
                    // The mkdirs result is unchecked; if it fails, writeBytes throws an
                    // IOException that is caught below.
                    directory.mkdirs()
                }
                val file = File(directory, fileName)
                if (file.exists()) {
                    AppLogger.warn("$fileName exists, it will get overwritten")
                    file.delete()
                }
                file.writeBytes(bytes)
                file.absolutePath
            } catch (e: NullPointerException) {
                AppLogger.error(e, "Cannot save invoice in disk")
                null
            } catch (e: IOException) {
                AppLogger.error(e, "Cannot save invoice in disk")
                null
            }
            if (absolutePath != null) {
                // update replaces whatever state is current with Saved, which carries the absolute
                // path of the written file.
                fragment.viewModel.mutableUiState.update { InvoiceDetailUiState.Saved(absolutePath) }
            } else {
                fragment.viewModel.mutableUiState.update { InvoiceDetailUiState.Error(InvoiceErrorState.Generic) }
            }
        }
    }
}
