package app.automation.ui

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import app.automation.actions.CloseWizard
import app.automation.actions.ValidateRule
import app.automation.rules4.AutomationRulesUiState
import app.automation.rules4.OperationResult
import app.automation.rules4.RuleAction
import app.automation.rules4.RuleError
import app.ui.text.StringResources
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reacts to a new operation result: shows a snackbar for it and closes the wizard afterwards.
 */
internal fun automationRuleWizardSaveEffect(
	state: AutomationRulesUiState,
	scope: CoroutineScope,
	onValidate: State<ValidateRule>,
	snackbarHostState: SnackbarHostState,
	strings: StringResources,
	onClose: State<CloseWizard>
	): suspend CoroutineScope.() -> Unit = {
	val result = state.operationResult
	if (result != null) {
		// The step is read once, and both checks below receive that same value.
		val step = state.activeEditAction
		// The result is shown either directly for this step or after the step accepted it.
		if (isResultForStep(step, result) || handleResultForStep(step, state.operationResult, onValidate.value)) {
			// This coroutine runs in the caller's scope, not the effect's. A new operationResult
			// restarts the effect but does not cancel a snackbar already showing.
			scope.launch {
				val current = state.operationResult
				// Offline errors and deletions each have their own message. Every other result,
				// including other errors, uses the default.
				val messageRes = when {
					current is OperationResult.Error && current.error is RuleError.Offline -> 2131952906
					current is OperationResult.Success && current.action is RuleAction.Deleted -> 2131951821
					else -> 2131952905
				}
				val message = strings.getString(messageRes)
				snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
				// showSnackbar suspends until the snackbar is dismissed or times out, so the
				// wizard closes only after that.
				onClose.value.invoke()
			}
		}
	}
}
