/*
 * Wraps the wizard scaffold content in JupiterContext and passes header, modifier, onAction and
 * rule through unchanged.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot as JupiterContext
import com.selvozo.domain.automation.model.AutomationRuleModel

/**
 * Scaffold for the wizard, combining a header with the rule editor.
 */
@Composable
internal fun AutomationRuleWizardScaffold(
	rule: AutomationRuleModel,
	onAction: (SettingsAction) -> Unit,
	modifier: Modifier,
	header: @Composable () -> Unit
	) {
	// The AppTheme extension called below needs an AppTheme receiver, which this block's scope has
	// to supply.
	JupiterContext {
		AutomationRuleWizardScaffoldContent(
			header = header,
			modifier = modifier,
			onAction = onAction,
			rule = rule,
		                                   )
	}
}
