package account.invoices.detail

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar

/**
 * Composable lambdas used by the invoice detail screen.
 */
internal object AccountInvoiceComposables {
    /** Renders each snackbar as an error snackbar. */
    val snackbarLambda: @Composable (SnackbarData) -> Unit = { ErrorSnackbar(it) }
}
