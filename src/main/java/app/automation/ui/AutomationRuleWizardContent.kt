/*
 * Lays out the rule wizard as a full-width sheet with rounded top corners, a header built from the
 * UI state and the validate action, and the active step below it. It owns a snackbar host state
 * and a coroutine scope, both remembered here and handed down to the step. The step's save effect
 * launches snackbar jobs into that scope and shows them in this host.
 */
package app.automation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.automation.actions.CloseWizard
import app.automation.actions.NextStep
import app.automation.actions.PreviousStep
import app.automation.actions.SelectDevice
import app.automation.actions.SelectEvent
import app.automation.actions.UpdateAction
import app.automation.actions.UpdateCondition
import app.automation.actions.UpdateEnabled
import app.automation.actions.UpdateNotify
import app.automation.actions.UpdateRule
import app.automation.actions.UpdateSchedule
import app.automation.actions.UpdateTrigger
import app.automation.actions.ValidateRule
import app.automation.rules4.AutomationRulesUiState
import app.theme2.AppTheme
import app.ui.compose.SnackbarScaffold
import com.selvozo.domain.automation.model.AutomationRuleModel

/**
 * Content of the automation rule wizard: a rounded sheet with a header, the active step
 * and a snackbar host.
 */
@Composable
internal fun AppTheme.AutomationRuleWizardContent(
	modifier: Modifier,
	state: AutomationRulesUiState,
	onValidate: ValidateRule,
	rule: AutomationRuleModel,
	onRuleUpdate: UpdateRule,
	onTriggerUpdate: UpdateTrigger,
	onActionUpdate: UpdateAction,
	onNextStep: NextStep,
	onPreviousStep: PreviousStep,
	onDeviceSelect: SelectDevice,
	onEventSelect: SelectEvent,
	onConditionUpdate: UpdateCondition,
	onScheduleUpdate: UpdateSchedule,
	onNotifyUpdate: UpdateNotify,
	onEnabledUpdate: UpdateEnabled,
	onClose: CloseWizard,
	) {
	// Remembered so that the host and its queued snackbars survive recomposition; a new host on
	// each pass would drop a snackbar that is still showing.
	val snackbarHostState = remember { SnackbarHostState() }
	// Tied to this composable's place in the composition, so jobs launched in it, such as the
	// snackbar-then-close job, are cancelled when the wizard content leaves it.
	val scope = rememberCoroutineScope()

	// Clip comes before background, so the rectangular background is cut to the rounded top
	// corners; swapping the two would paint square corners.
	val sheetModifier = modifier
		.fillMaxWidth()
		.clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
		.background(AppTheme.colors.background.primary, RectangleShape)

	SnackbarScaffold(
		snackbarHostState,
		{
			// The header gets the whole state plus the validate action.
			WizardHeader(state, onValidate)
		},
		sheetModifier
	) {
		// The step gets a plain Modifier, so the caller's modifier, width, clip and
		// background stay on the sheet. Scope and snackbarHostState are shared, so results show in
		// this scaffold's host.
		AutomationRuleWizardStep(
			state = state,
			rule = rule,
			onRuleUpdate = onRuleUpdate,
			onTriggerUpdate = onTriggerUpdate,
			onActionUpdate = onActionUpdate,
			onNextStep = onNextStep,
			onPreviousStep = onPreviousStep,
			onValidate = onValidate,
			onDeviceSelect = onDeviceSelect,
			onEventSelect = onEventSelect,
			onConditionUpdate = onConditionUpdate,
			onScheduleUpdate = onScheduleUpdate,
			onNotifyUpdate = onNotifyUpdate,
			onEnabledUpdate = onEnabledUpdate,
			modifier = Modifier,
			onClose = onClose,
			scope = scope,
			snackbarHostState = snackbarHostState,
		                        )
	}
}
