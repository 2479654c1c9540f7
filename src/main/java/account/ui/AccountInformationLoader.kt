/*
 * Loads the account into the view model's uiState in three updates: set isLoading, store the
 * result of accountUseCase, then clear isLoading.
 */
package account.ui

import kotlinx.coroutines.flow.update
import result.ApiResult

class AccountInformationLoader internal constructor(
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update { it.copy(isLoading = true) }

        // The account is fetched again if the state changed while it was loading.
        viewModel.uiState.update { state ->
            when (val accountInformation = viewModel.accountUseCase()) {
                is ApiResult.Success -> state.copy(accountData = accountInformation.value)

                is ApiResult.Failure -> state.copy(error = AccountError.Generic)
            }
        }

        viewModel.uiState.update { it.copy(isLoading = false) }
    }
}
