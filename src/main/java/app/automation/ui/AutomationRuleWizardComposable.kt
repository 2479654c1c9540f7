/*
 * Renders one rule row by calling the AppTheme-scoped list item inside JupiterContext, forwarding
 * all four arguments unchanged.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.domain.automation.model.AutomationRuleModel

/**
 * A single automation rule shown in the rules list.
 */
@Composable
internal fun RuleItem(
	rule: AutomationRuleModel,
	enabled: Boolean,
	onAction: (AutomationRuleModel) -> Unit,
	onSelect: (AutomationRuleModel) -> Unit
	) {
	// Supplies the AppTheme receiver that AutomationRuleListItem is declared on.
	JupiterContext {
		AutomationRuleListItem(
			rule = rule,
			enabled = enabled,
			onAction = onAction,
			onSelect = onSelect,
		                      )
	}
}
