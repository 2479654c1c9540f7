/*
 * Applies a chosen arm state change to the edited rule in one update of ruleFlow, writing it into
 * both the description's first part and the rule action.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import com.selvozo.domain.automation.model.StateChangeModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun onArmStateUpdated(viewModel: AutomationRulesViewModel, stateChange: StateChangeModel) {
    viewModel.viewModelScope.launch {
        viewModel.ruleFlow.update { rule ->
            rule.copy(
                description = rule.description.copy(first = stateChange),
                action = rule.action.copy(stateChange = stateChange),
            )
        }
    }
}
