/*
 * Fills the empty rules list with one ToggleRow, given the UI state's admin flag and the rule
 * event handler.
 */
package automation.rules.screen

import androidx.compose.runtime.Composable
import app.automation.rules3.AutomationRulesUiState
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler

class EmptyRulesPlaceholder(
    private val uiState: AutomationRulesUiState,
    private val onRuleClick: RulesListEventHandler
) {
    @Composable
    operator fun invoke() {
        ToggleRow(uiState.isAdmin, onRuleClick)
    }
}
