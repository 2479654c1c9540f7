package app.automation.rules4

fun AutomationRulesViewModel.openRule() {
    // configureOpenRuleSettingsStatus and openRuleDismiss both reset this flag.
    _uiState.update {
        it.copy(isOpeningRule = true)
    }
}
