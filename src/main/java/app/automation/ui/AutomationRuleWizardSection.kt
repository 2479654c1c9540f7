package app.automation.ui

import androidx.compose.runtime.Composable
import app.automation.actions.NextStep

/**
 * Content of the summary step of the wizard.
 */
@Composable
internal fun AutomationRuleWizardSection(
	onNextStep: NextStep
	) {
	// The summary step's only content is the footer that advances the wizard.
	SummaryFooter(onNextStep)
}
