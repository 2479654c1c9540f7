/*
 * Builds the header row that starts adding a rule: a navigation item with a string-resource title,
 * a leading badge and a test tag for UI tests.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.NavigationListItem
import com.selvozo.crow.home.products.automation.v1.fragments.AddRuleClickHandler

class AddRuleHeaderButtonItem(
    private val resources: AppTheme,
    private val showAddButton: Boolean,
    private val onAddRule: AddRuleClickHandler
) {
    @Composable
    operator fun invoke() {
        val buttonModifier = Modifier
            .padding(top = 8.dp, bottom = 8.dp)
            .testTag("AutomationRules.Screen.AddAutomationHeaderButton")
        val buttonLabel = resources.stringResource(2131951772)
        // One flag sets both enabled and the badge's visibility. RulesLazyColumnContent passes
        // !isEdit, so in edit mode the row is disabled and its badge hidden.
        NavigationListItem(
            modifier = buttonModifier,
            title = buttonLabel,
            onClick = onAddRule,
            start = { RulesIconBadge(showAddButton)() },
            enabled = showAddButton,
        )
    }
}
