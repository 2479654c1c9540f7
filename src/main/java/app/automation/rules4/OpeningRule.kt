/*
 * Sets isOpeningRule; configureOpenRuleSettingsStatus and openRuleDismiss set it back to false.
 */
package app.automation.rules4

import kotlinx.coroutines.flow.update

internal fun AutomationRulesViewModel.openRule() {
    uiState.update {
        it.copy(isOpeningRule = true)
    }
}
