package app.automation.rules4

fun AutomationRulesViewModel.openRuleDismiss() {
    // configureOpenRuleSettingsStatus also resets this flag once the rule opens.
    _uiState.update {
        it.copy(isOpeningRule = false)
    }
}
