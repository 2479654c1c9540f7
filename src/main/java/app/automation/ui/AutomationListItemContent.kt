/*
 * Compose pieces for the automation list: a row that shows a support-level notice from the
 * configuration state, and a divider whose colour depends on the row's position.
 */
package app.automation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import com.selvozo.domain.automation.model.AutomationRuleModel
import config.ConfigurationState
import app.theme2.AppTheme
import kotlin.Unit

@Composable
fun LazyItemScope.AutomationListItemContent(
    state: ConfigurationState,
    onClick: () -> Unit
) {
    SupportLevelNotice(state.isEnabled, state.supportLevel, onClick)
}

@Composable
fun AutomationRuleDivider(
    index: Int,
    rules: List<AutomationRuleModel>,
    theme: AppTheme
) {
    // The last row gets a different divider colour
    val color = if (index == rules.size.dec()) {
        // With three rules only index 2 equals size minus one; an empty list gives -1, which no
        // index equals.
        theme.colors.layout.actionPrimary
    } else {
        theme.colors.border.divider
    }

    HorizontalDivider(color = color)
}
