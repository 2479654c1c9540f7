/*
 * Emits the header, then the rule editor inside an AppSnackbarSurface, with rule, modifier and
 * onAction forwarded.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.ui.compose.AppSnackbarSurface
import com.selvozo.domain.automation.model.AutomationRuleModel

/**
 * Content of the wizard scaffold: the header followed by the rule editor.
 */
@Composable
internal fun AppTheme.AutomationRuleWizardScaffoldContent(
	header: @Composable () -> Unit,
	modifier: Modifier,
	onAction: (SettingsAction) -> Unit,
	rule: AutomationRuleModel,
	) {
	// The header is emitted as a sibling before the surface, so the caller's modifier reaches only
	// the editor.
	header()

	AppSnackbarSurface {
		AutomationRuleScreen.RuleEditorScreen(
			rule = rule,
			onSettingsAction = onAction,
			modifier = modifier,
		                                     )
	}
}
