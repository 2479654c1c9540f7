/*
 * Sets the rule's time in both the description's second part and the timeWhen schedule through one
 * update of ruleFlow, leaving the weekdays as they are.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun OnAutomationTimeUpdated(viewModel: AutomationRulesViewModel, time: String) {
    viewModel.viewModelScope.launch {
        viewModel.ruleFlow.update { rule ->
            rule.copy(
                description = rule.description.copy(second = time),
                timeWhen = rule.timeWhen.copy(time = time),
            )
        }
    }
}
