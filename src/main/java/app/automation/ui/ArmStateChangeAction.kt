/*
 * Click handler that, on each call, sends onChange an EditRuleActionType intent carrying
 * ArmStateChange.
 */
package app.automation.ui

import app.automation.rules4.AutomationRuleIntent
import com.selvozo.domain.automation.model.ActionTypeModel

class ArmStateChangeAction(
    private val onChange: (AutomationRuleIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onChange(AutomationRuleIntent.EditRuleActionType(ActionTypeModel.ArmStateChange))
    }
}
