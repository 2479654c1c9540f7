/*
 * Retry-button callback that sends AutomationEvent.Retry through onEvent, the same event that
 * OnLoadingRetryAction sends.
 */
package automation.rules.screen

import app.automation.rules3.AutomationEvent
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler

class OnRetryClickAction(
    private val onEvent: RulesListEventHandler
) : () -> Unit {
    override fun invoke() {
        onEvent(AutomationEvent.Retry)
    }
}
