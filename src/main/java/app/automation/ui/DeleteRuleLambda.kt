/*
 * Click handler that sends DeleteRuleClicked through onEvent only when the enabled flag captured
 * at creation is true.
 */
package app.automation.ui

import kotlin.jvm.internal.Lambda
import app.automation.rules4.AutomationRuleIntent

class DeleteRuleLambda(
    val onEvent: (AutomationRuleIntent) -> Unit,
    val enabled: Boolean,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (enabled) {
            onEvent.invoke(AutomationRuleIntent.DeleteRuleClicked)
        }
    }
}
