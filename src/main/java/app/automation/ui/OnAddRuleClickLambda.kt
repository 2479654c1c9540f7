package app.automation.ui

import app.automation.rules4.AutomationRuleIntent

/**
 * Click callback that sends SelectAllEvdaVo to onChange.
 */
class OnAddRuleClickLambda(
    val onChange: (AutomationRuleIntent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        onChange(AutomationRuleIntent.SelectAllEvdaVo)
    }
}
