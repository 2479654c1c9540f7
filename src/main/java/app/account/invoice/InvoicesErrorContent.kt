/*
 * Maps an invoice error state to its alert composable and passes the same retry callback to each
 * one.
 */
package app.account.invoice

import alert.NoConnectionAlert
import alert.showAlert
import alert.showWarning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.account.presentation.ui.invoices.InvoiceErrorState

object InvoicesErrorContent {
    @Composable
    fun renderError(
        accountInvoicesError: InvoiceErrorState,
        onRetry: () -> Unit,
        modifier: Modifier,
    ) {
        val error = accountInvoicesError
        // Generic, NoConnection and NotResponding each show a different alert. Any other value
        // reaches the empty else branch, so nothing is drawn below the title.
        when (error) {
            InvoiceErrorState.Generic -> {
                showAlert(modifier) { onRetry.invoke() }
            }
            InvoiceErrorState.NoConnection -> {
                NoConnectionAlert.showNoConnection(modifier) { onRetry.invoke() }
            }
            InvoiceErrorState.NotResponding -> {
                showWarning(modifier) { onRetry.invoke() }
            }
            else -> {}
        }
    }
}
