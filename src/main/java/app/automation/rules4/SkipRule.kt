package app.automation.rules4

import androidx.lifecycle.viewModelScope
import app.automation.SkipAutomationRuleUseCase
import com.selvozo.domain.automation.model.AutomationRuleModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult

/**
 * Skips the rule for today (the rules list's skip button): the row shows the skip in progress, then
 * the rule the server returns; a failure turns the progress off and reports SkipRuleError.
 */
internal fun AutomationRulesViewModel.skipRule(rule: AutomationRuleModel) {
    viewModelScope.launch {
        uiState.update {
            it.copy(rules = it.replaceRule(rule.id, rule.copy(skipForToday = rule.skipForToday.copy(skipInProgress = true))))
        }
        when (val result = armStateRepository(SkipAutomationRuleUseCase.Params(rule.id))) {
            is ApiResult.Success -> uiState.update {
                it.copy(
                    rules = it.replaceRule(rule.id, result.value),
                    operationStatus = OperationResult.Succeeded(RuleEditActionSet.Skip)
                )
            }

            is ApiResult.Failure -> uiState.update {
                it.copy(
                    rules = it.replaceRule(rule.id, null),
                    operationStatus = OperationResult.Failed(RuleError.SkipRuleError)
                )
            }
        }
    }
}
