/*
 * Replaces only the weekdays in the rule's timeWhen; its time and the description are left as they
 * were.
 */
package app.automation.rules4

import com.selvozo.domain.automation.model.WeekdaysModel
import kotlinx.coroutines.flow.update

internal fun AutomationRulesViewModel.updateAutomationWeekdays(weekdays: WeekdaysModel) {
    ruleState.update {
        it.copy(
            timeWhen = it.timeWhen.copy(
                weekdays = weekdays
            )
        )
    }
}
