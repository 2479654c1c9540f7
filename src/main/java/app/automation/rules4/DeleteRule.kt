/*
 * Deletes the rule held in ruleState through the use case while uiState shows loading. On success
 * it tracks the deletion, removes the rule with the same id from the list, records a Delete
 * success and closes the wizard. On failure the mapped error goes to setWizardState.
 */
package app.automation.rules4

import app.automation.DeleteAutomationRuleUseCase
import app.automation.invoke
import com.selvozo.trackingutils.AutomationEvent
import result.ApiResult
import kotlinx.coroutines.flow.update

internal suspend fun AutomationRulesViewModel.deleteRule() {
    // Clearing operationStatus first keeps an earlier result from showing during the request.
    uiState.update {
        it.copy(
            isLoading = true,
            operationStatus = null
        )
    }

    when (
        val result = deleteAutomationRuleUseCase(
            DeleteAutomationRuleUseCase.Params(
                rule = ruleState.value
            )
        )
    ) {
        is ApiResult.Success -> {
            trackingUtil.onTrackingUpdate(AutomationEvent.Delete)
            uiState.update {
                it.copy(
                    isLoading = false,
                    operationStatus = OperationResult.Succeeded(RuleEditActionSet.Delete),
                    rules = it.rules.filter { automationRule -> automationRule.id != ruleState.value.id }
                )
            }
            closeWizard(true)
        }
        is ApiResult.Failure -> {
            setWizardState(
                OperationResult.Failed(
                    mapPanelError(
                        result.error
                    )
                )
            )
        }
    }
}
