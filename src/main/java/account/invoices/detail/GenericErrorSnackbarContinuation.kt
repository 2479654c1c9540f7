package account.invoices.detail

import androidx.compose.material3.SnackbarHostState
import com.selvozo.crow.account.presentation.ui.invoices.AccountInvoiceDetailFragment

/**
 * Shows the translated generic error message in [snackbarHostState].
 */
internal suspend fun showGenericErrorSnackbar(snackbarHostState: SnackbarHostState, fragment: AccountInvoiceDetailFragment) {
    // String resource id of the generic error message
    val message = fragment.translationService.resolveString(2131952905)
    // Shows the message in the host state passed in, not in the fragment's own snackbarHostState.
    snackbarHostState.showSnackbar(message)
}
