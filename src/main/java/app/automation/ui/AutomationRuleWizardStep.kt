/*
 * Chooses the step composable from state.activeEditAction, wires the matching callbacks into it,
 * then registers an effect on the operation result. The effect block from
 * automationRuleWizardSaveEffect shows a snackbar and closes the wizard when a non-null result
 * belongs to the active step. onClose and onValidate reach that block through updated-state
 * holders.
 */
package app.automation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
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
import app.automation.rules4.RuleEditActionSet
import app.theme2.AppTheme
import com.selvozo.domain.automation.model.AutomationRuleModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the wizard step for the active edit action and reacts to operation results.
 */
@Composable
internal fun AppTheme.AutomationRuleWizardStep(
	state: AutomationRulesUiState,
	rule: AutomationRuleModel,
	onRuleUpdate: UpdateRule,
	onTriggerUpdate: UpdateTrigger,
	onActionUpdate: UpdateAction,
	onNextStep: NextStep,
	onPreviousStep: PreviousStep,
	onValidate: ValidateRule,
	onDeviceSelect: SelectDevice,
	onEventSelect: SelectEvent,
	onConditionUpdate: UpdateCondition,
	onScheduleUpdate: UpdateSchedule,
	onNotifyUpdate: UpdateNotify,
	onEnabledUpdate: UpdateEnabled,
	modifier: Modifier,
	onClose: CloseWizard,
	scope: CoroutineScope,
	snackbarHostState: SnackbarHostState
	) {
	Column {
		// Values without their own branch fall to else and render no step, but the effect below
		// still runs.
		when (state.activeEditAction) {
			RuleEditActionSet.Start -> StartStep(
				state, rule, onRuleUpdate, onTriggerUpdate, onActionUpdate, onNextStep, onPreviousStep
			)

			RuleEditActionSet.Name -> NameStep(state, rule, onPreviousStep, onRuleUpdate, null)

			RuleEditActionSet.Description -> DescriptionStep(
				state, rule, onRuleUpdate, onPreviousStep, onNextStep, null
			)

			RuleEditActionSet.Weekdays -> WeekdaysStep(state, rule, onRuleUpdate, onPreviousStep, onNextStep)

			// Trigger and Action share one composable; its third callback is an empty lambda, so
			// that event does nothing here.
			RuleEditActionSet.Trigger, RuleEditActionSet.Action -> TriggerActionStep(
				state,
				rule,
				{},
				onValidate,
				onDeviceSelect,
				onRuleUpdate,
				onEventSelect,
				onTriggerUpdate,
				onPreviousStep,
				onConditionUpdate,
				onActionUpdate,
				onScheduleUpdate,
				onNotifyUpdate,
				onEnabledUpdate,
				null
			)

			// Both device steps get empty lambdas for two callbacks and move forward only through
			// the trailing NextStepButton.
			RuleEditActionSet.TriggerDevice, RuleEditActionSet.ActionDevice -> DeviceStep(
				state, rule, {}, {}, onPreviousStep, null
			) {
				NextStepButton(onNextStep)
			}

			RuleEditActionSet.Summary -> SummaryStep(rule, onPreviousStep, modifier) {
				AutomationRuleWizardSection(onNextStep)
			}

			RuleEditActionSet.Notification -> NotificationStep(
				state, rule, false, onRuleUpdate, onPreviousStep, onNextStep, 2131952179
			)

			else -> {}
		}

		val stringResources = strings
		// The running effect reads the latest onClose and onValidate through .value.
		// LaunchedEffect restarts only when its key changes, so without these holders it would
		// keep the lambdas from its launch.
		val onCloseState = rememberUpdatedState(onClose)
		val onValidateState = rememberUpdatedState(onValidate)
		// Keyed on operationResult, so each new result cancels the previous block and runs a
		// freshly built one. The snackbar job itself runs in the remembered scope, so it is not
		// cancelled along with the effect.
		LaunchedEffect(
			state.operationResult,
			automationRuleWizardSaveEffect(
				state, scope, onValidateState, snackbarHostState, stringResources, onCloseState
			)
		)
	}
}
