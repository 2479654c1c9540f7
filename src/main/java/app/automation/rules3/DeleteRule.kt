/*
 * Deletes the rule currently held in ruleFlow through the use case and folds the ApiResult into
 * the UI state; the loading flag is raised before the call and cleared in both outcomes.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import app.automation.DeleteAutomationRuleUseCase
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult

private fun DeleteRule(viewModel: AutomationRulesViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.uiState.update { state -> state.copy(isLoading = true) }

        val deleteAutomationResponse = viewModel.ruleUseCase(
            DeleteAutomationRuleUseCase.Params(viewModel.ruleFlow.value)
        )
        viewModel.uiState.update { state ->
            when (deleteAutomationResponse) {
                is ApiResult.Success -> state.copy(
                    isLoading = false,
                    activeScreen = ActiveScreen.Rules,
                    operationStatus = AutomationStatus.Deleted(content = ChimePageContent.Deleted),
                    rules = state.rules.filterNot { rule -> rule.id == viewModel.ruleFlow.value.id },
                )
                is ApiResult.Failure -> state.copy(
                    isLoading = false,
                    operationStatus = AutomationStatus.Selected(
                        viewModel.toErrorStatus(error = deleteAutomationResponse.error)
                    ),
                )
            }
        }
    }
}
