/*
 * Replaces the name of the rule held in ruleFlow with the given text, leaving other fields
 * unchanged.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun OnAutomationNameUpdated(viewModel: AutomationRulesViewModel, name: String) {
    viewModel.viewModelScope.launch {
        viewModel.ruleFlow.update { rule ->
            rule.copy(name = name)
        }
    }
}
