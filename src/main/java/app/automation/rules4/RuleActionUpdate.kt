package app.automation.rules4

import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.StateChangeModel
import kotlinx.coroutines.flow.update

internal fun AutomationRulesViewModel.updateRuleActionType(actionType: ActionTypeModel) {
    // Only ruleState changes; the chosen state change stays as it is.
    ruleState.update { it.copy(action = it.action.copy(type = actionType)) }
}

internal fun AutomationRulesViewModel.updateRuleActionState(state: StateChangeModel) {
    // The state change goes into both action and description.first, keeping them equal.
    ruleState.update {
        it.copy(
            action = it.action.copy(stateChange = state),
            description = it.description.copy(first = state)
        )
    }
}

internal fun AutomationRulesViewModel.showDeleteConfirmationDialog() {
    uiState.update {
        it.copy(showDeleteConfirmationDialog = true)
    }
}
