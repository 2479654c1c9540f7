package app.automation.rules4

import app.automation.UpdateAutomationRuleUseCase
import com.selvozo.trackingutils.AutomationEvent
import kotlinx.coroutines.flow.update
import result.ApiResult

/**
 * Saves the edited rule (ruleState): the rule the server returns takes the place of the one with its
 * id in the list and the wizard closes with the list refreshed; a failure stays in the wizard with
 * its error, as adding and deleting do.
 */
internal suspend fun UpdateRule(viewModel: AutomationRulesViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true, operationStatus = null) }
    when (val result = viewModel.stateRepository(UpdateAutomationRuleUseCase.Params(viewModel.ruleState.value))) {
        is ApiResult.Success -> {
            viewModel.trackingUtil.onTrackingUpdate(AutomationEvent.EditSave)
            viewModel.ruleState.update { result.value }
            viewModel.uiState.update {
                it.copy(
                    isLoading = false,
                    operationStatus = OperationResult.Succeeded(RuleEditActionSet.Update),
                    rules = it.replaceRule(result.value.id, result.value)
                )
            }
            viewModel.closeWizard(true)
        }

        is ApiResult.Failure -> viewModel.setWizardState(OperationResult.Failed(viewModel.mapPanelError(result.error)))
    }
}
