package app.automation.rules4

import kotlinx.coroutines.flow.update

/**
 * The panel was disarmed from the check dialog before opening a rule: the list reports it, and
 * configureOpenRuleSettingsStatus keeps this status (the only success it does not clear).
 */
internal fun AutomationRulesViewModel.onSuccessfulPanelDisarm() {
    uiState.update { it.copy(operationStatus = OperationResult.Succeeded(RuleEditActionSet.DisarmPanel)) }
}
