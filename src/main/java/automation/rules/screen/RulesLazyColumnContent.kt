/*
 * Fills the rules screen's LazyColumn on each invoke. It adds either a single placeholder, or a
 * header block followed by one RulesListItem per rule, with every row sharing the null content
 * type that NullResultLambda returns.
 */
package automation.rules.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.automation.rules3.AutomationRulesUiState
import app.theme2.AppTheme
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler
import com.selvozo.crow.home.products.automation.v1.fragments.RulesListEventHandler

class RulesLazyColumnContent(
    private val uiState: AutomationRulesUiState,
    private val onRuleClick: RulesListEventHandler,
    private val resources: AppTheme,
    private val showAddButton: State<Boolean>,
    private val onAddRule: AddRuleClickHandler
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // With no rules, only the placeholder is added, and the return skips the text, banner and
        // button.
        if (uiState.rules.isEmpty()) {
            lazyListScope.item { EmptyRulesPlaceholder(uiState, onRuleClick)() }
            return
        }

        lazyListScope.item { RulesInfoText(resources)() }
        val isEdit = uiState.isEdit
        if (isEdit) {
            lazyListScope.item { RulesInfoBanner(resources)() }
        }
        if (showAddButton.value) {
            // Example: 3 rules in edit mode with the button shown gives info text, banner, a
            // disabled add row and 3 rule rows, 6 items in all.
            lazyListScope.item { AddRuleHeaderButtonItem(resources, !isEdit, onAddRule)() }
        }
        val rules = uiState.rules
        lazyListScope.items(
            count = rules.size,
            contentType = { index -> NullResultLambda.INSTANCE(rules[index]) },
        ) { index ->
            RulesListItem(rules, uiState, onRuleClick)(index)
        }
    }
}
