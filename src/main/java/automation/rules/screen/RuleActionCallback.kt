/*
 * Wraps a RulesListEventHandler as a no-argument callback that sends AutomationEvent.Unavailable
 * on every call.
 */
package automation.rules.screen

import app.automation.rules3.AutomationEvent
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler

class RuleActionCallback(private val onAction: RulesListEventHandler) : () -> Unit {
    override fun invoke() {
        onAction(AutomationEvent.Unavailable)
    }
}
