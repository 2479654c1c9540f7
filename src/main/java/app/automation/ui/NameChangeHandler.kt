package app.automation.ui

import app.automation.rules4.AutomationRuleIntent

/**
 * Forwards a changed name as an intent.
 */
internal fun nameChangeHandler(
	onIntent: (AutomationRuleIntent) -> Unit
	): (String) -> Unit = {
	onIntent(AutomationRuleIntent.EditRuleName(it))
}
