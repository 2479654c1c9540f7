package app.automation.ui

import app.automation.rules4.AutomationRuleIntent
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * Forwards changed weekdays as an intent.
 */
internal fun weekdaysChangeHandler(
	onIntent: (AutomationRuleIntent) -> Unit
	): (WeekdaysModel) -> Unit = {
	onIntent(AutomationRuleIntent.EditRuleWeekdays(it))
}
