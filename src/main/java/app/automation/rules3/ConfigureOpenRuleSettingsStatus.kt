/*
 * Loads a rule into the view model for editing, switches the UI to the Home screen with the given
 * edit flag, then emits the navigation intent.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import com.selvozo.domain.automation.model.AutomationRuleModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

private fun ConfigureOpenRuleSettingsStatus(
    viewModel: AutomationRulesViewModel,
    rule: AutomationRuleModel,
    navigationIntent: FetchPanelContinuation,
    isEdit: Boolean,
) {
    viewModel.viewModelScope.launch {
        viewModel.ruleFlow.update { rule }
        // Keeps a separate copy of the rule as first opened, apart from later ruleFlow edits.
        viewModel.originalRule = rule.copy()
        viewModel.uiState.update { state -> state.copy(activeScreen = ActiveScreen.Home, isEdit = isEdit) }
        viewModel.navigationChannel.trySend(navigationIntent)
    }
}
