/*
 * Renders the rule at an index through RuleSummary with the admin flag and event handler.
 * RulesLazyColumnContent passes indices from 0 until rules.size, so the lookup stays within the
 * list.
 */
package automation.rules.screen

import androidx.compose.runtime.Composable
import app.automation.rules3.AutomationRulesUiState
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler
import com.selvozo.domain.automation.model.AutomationRuleModel

class RulesListItem(
    private val rules: List<AutomationRuleModel>,
    private val uiState: AutomationRulesUiState,
    private val onRuleClick: RulesListEventHandler
) {
    @Composable
    operator fun invoke(index: Int) {
        val model = rules[index]
        RuleSummary(model, uiState.isAdmin, onRuleClick)
    }
}
