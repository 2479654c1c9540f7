/*
 * Loads the rules and their restrictions and writes them to the UI state, with a loading flag
 * around the call; on failure only the error status and the loading flag change.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult

private fun GetRules(viewModel: AutomationRulesViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.uiState.update { state -> state.copy(isLoading = true) }

        val loadRules = viewModel.ruleMutationUseCase()
        viewModel.uiState.update { state ->
            when (loadRules) {
                is ApiResult.Success -> state.copy(
                    isLoading = false,
                    isAdmin = loadRules.data.configuration.isAdmin,
                    maxRulesReached = loadRules.data.rules.size >= loadRules.data.restrictions.maxRules,
                    errorStatus = null,
                    rules = loadRules.data.rules
                )
                is ApiResult.Failure -> state.copy(
                    isLoading = false,
                    errorStatus = viewModel.toErrorStatus(error = loadRules.error)
                )
            }
        }
    }
}
