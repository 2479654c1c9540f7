/*
 * Draws the invoices screen by picking, from the current InvoicesUiState, one of four views: a
 * loading header, an empty placeholder, an error alert with retry, or the grouped invoice list.
 * renderScreen draws the screen title. renderContent places that title above every state except
 * success, because the success list draws the title itself as its first scrolling item.
 */
package app.account.invoice

import app.theme2.ContentSlot
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.showHeader
import com.selvozo.crow.R
import com.selvozo.crow.account.presentation.ui.invoices.InvoiceSelectedHandler
import com.selvozo.crow.account.presentation.ui.invoices.InvoicesUiState
import com.selvozo.crow.account.presentation.ui.invoices.ReloadOnResumeAction
import kotlinx.collections.immutable.toPersistentMap

@Composable
fun renderScreen(modifier: Modifier = Modifier) {
    showHeader(
        title = AppTheme.stringResource(R.string.invoices_title),
        modifier = modifier
            .padding(bottom = 24.dp)
            .testTag("Account.Screen.Invoices"),
    )
}

@Composable
internal fun renderContent(
    uiState: InvoicesUiState,
    reloadOnResume: ReloadOnResumeAction,
    modifier: Modifier,
    invoiceSelectedHandler: InvoiceSelectedHandler,
) {
    ContentSlot {
        // This skips the title in the success case so it is not drawn twice. There,
        // renderGroupedInvoices adds it inside its own LazyColumn.
        if (uiState !is InvoicesUiState.Success) {
            renderScreen(modifier)
        }

        // Loading and Empty are compared by equality, while Error and Success are matched by type
        // because their data is read. Any state not listed gets only the title.
        if (uiState == InvoicesUiState.Loading) {
            PreviewHeader(modifier)
        } else if (uiState == InvoicesUiState.Empty) {
            InvoicesPlaceholder.renderPlaceholder(modifier)
        } else if (uiState is InvoicesUiState.Error) {
            // Retrying reruns the same reload action the screen uses on resume.
            InvoicesErrorContent.renderError(
                accountInvoicesError = uiState.error,
                onRetry = reloadOnResume,
                modifier = modifier,
            )
        } else if (uiState is InvoicesUiState.Success) {
            // The map is passed in an immutable form, and its iteration order sets the order of
            // the month sections.
            renderGroupedInvoices(
                invoicesByPeriod = uiState.invoices.toPersistentMap(),
                onInvoiceClick = invoiceSelectedHandler,
                modifier = modifier,
            )
        }
    }
}
