/*
 * Collects the account UI state and hands its account data to AlertActions, with no invoice-list
 * handler; before the first emission the state is loading.
 */
package com.selvozo.crow.account.presentation.ui.information

import accountpage.AlertActions
import account.ui.AccountUiState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

@Composable
fun AccountInformationPageContent(fragment: AccountInformationFragment) {
  val state by fragment.viewModel.uiStateFlow.collectAsState(
    initial = AccountUiState(isLoading = true)
  )

  AlertActions(
    account = state.accountData,
    onViewAllInvoices = null
  )
}
