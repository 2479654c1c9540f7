/*
 * Clears only isOpeningRule, without loading a rule or sending navigation.
 */
package app.automation.rules4

import kotlinx.coroutines.flow.update

internal fun AutomationRulesViewModel.openRuleDismiss() {
    uiState.update {
        it.copy(isOpeningRule = false)
    }
}
