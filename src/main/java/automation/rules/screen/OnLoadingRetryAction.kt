/*
 * Pull-to-refresh callback that sends AutomationEvent.Retry to the rules list event handler each
 * time it is invoked.
 */
package automation.rules.screen

import app.automation.rules3.AutomationEvent
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler

class OnLoadingRetryAction(
    private val onEvent: RulesListEventHandler
) : () -> Unit {
    override fun invoke() {
        onEvent(AutomationEvent.Retry)
    }
}
