/*
 * Forwards the rules screen's state, handlers and modifier to RuleDetailsPage, keeping no state of
 * its own.
 */
package automation.rules.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.automation.rules3.AutomationRulesUiState
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesBackHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler

class RulesScreenRecomposer(
    private val uiState: AutomationRulesUiState,
    private val onAddRule: AddRuleClickHandler,
    private val onBack: RulesBackHandler,
    private val onRuleClick: RulesListEventHandler,
    private val modifier: Modifier,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so this list must follow RuleDetailsPage's parameter order,
        // whatever the order of the constructor fields.
        RuleDetailsPage(uiState, onAddRule, onBack, onRuleClick, modifier, onDismiss)
    }
}
