package app.automation.rules4

import app.automation.DeleteAutomationRuleUseCase
import com.selvozo.trackingutils.AutomationEvent
import result.ApiResult

internal suspend fun AutomationRulesViewModel.deleteRule() {
    // Clears any earlier status so an old result does not show during the delete.
    _uiState.update {
        it.copy(
            isLoading = true,
            operationStatus = null
        )
    }

    when (
        val result = deleteAutomationRuleUseCase(
            DeleteAutomationRuleUseCase.Params(
                automation = ruleState.value
            )
        )
    ) {
        is ApiResult.Success -> {
            // Tracking happens only after a successful delete.
            trackingUtil.track(AutomationEvent.Delete)
            _uiState.update {
                it.copy(
                    isLoading = false,
                    operationStatus = OperationResult.Succeeded(RuleEditActionSet.Delete),
                    rules = it.rules.filter { automationRule -> automationRule.id != ruleState.value.id }
                )
            }
            // The state is updated before the wizard closes.
            closeWizard(true)
        }
        is ApiResult.Failure -> {
            setWizardState(
                OperationResult.Failed(
                    mapPanelError(
                        this,
                        result.error
                    )
                )
            )
        }
    }
}
