/*
 * Replaces only the weekdays of the rule's timeWhen schedule in ruleFlow; the time and the
 * description are left unchanged.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import com.selvozo.domain.automation.model.WeekdaysModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun OnAutomationWeekdaysUpdated(viewModel: AutomationRulesViewModel, weekdays: WeekdaysModel) {
    viewModel.viewModelScope.launch {
        viewModel.ruleFlow.update { rule ->
            rule.copy(
                timeWhen = rule.timeWhen.copy(weekdays = weekdays),
            )
        }
    }
}
