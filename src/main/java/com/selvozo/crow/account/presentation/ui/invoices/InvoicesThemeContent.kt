/*
 * Draws the invoice list screen inside a themed surface and page, handing the current state to
 * renderContent. The page exposes its test tags as resource ids. Selecting an invoice opens the
 * detail destination through the fragment's nav controller. The invoice's number, month, year and
 * payment status name are passed as arguments.
 */
package com.selvozo.crow.account.presentation.ui.invoices

import app.theme2.JupiterThemeOptional
import account.invoices.detail.NavigateToAccountInvoiceDetail
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.navigation.fragment.findNavController
import app.account.invoice.renderContent
import app.ui.compose.JupiterPage
import app.ui.compose.showSurface

@OptIn(ExperimentalComposeUiApi::class)
@Suppress("FunctionName")
@Composable
internal fun InvoicesThemeContent(
    state: State<InvoicesUiState>,
    fragment: AccountInvoicesFragment
) = JupiterThemeOptional(resourceProvider = null) {
    showSurface {
        JupiterPage(
            modifier = Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag("Account.Invoices.Screen")
        ) {
            Column {
                renderContent(
                    uiState = state.value,
                    reloadOnResume = ReloadOnResumeAction(fragment),
                    modifier = Modifier.fillMaxWidth(),
                    invoiceSelectedHandler = {
                        fragment.findNavController().navigate(
                            NavigateToAccountInvoiceDetail(
                                invoiceNumber = it.number,
                                invoiceMonth = it.monthNumber,
                                invoiceYear = it.year,
                                paymentStatus = it.paymentStatus.name
                            )
                        )
                    }
                )
            }
        }
    }
}
