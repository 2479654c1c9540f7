/*
 * Wraps the invoice detail content in a surface whose semantics expose test tags as resource IDs
 * and tag the screen for UI tests.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import app.ui.compose.showSurface

@Composable
internal fun InvoiceDetailScreen(
    fragment: AccountInvoiceDetailFragment,
    state: State<InvoiceDetailUiState>
) {
    // Passing false keeps descendants from merging, so child nodes keep their own semantics and
    // test tags.
    showSurface(
        Modifier.semantics(false, SemanticsInitializer).testTag("Account.Invoices.Detail.Screen")
    ) {
        InvoiceDetailContent(fragment, state)
    }
}
