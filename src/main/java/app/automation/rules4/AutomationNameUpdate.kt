package app.automation.rules4

fun AutomationRulesViewModel.updateAutomationName(name: String) {
    // Only ruleState changes; currentRule is not touched here.
    ruleState.update { it.copy(name = name) }
}
