package app.automation.rules4

import kotlinx.coroutines.flow.update

internal fun AutomationRulesViewModel.updateAutomationName(name: String?) {
    // Only ruleState changes; currentRule is not touched here. A null name (a dismissed picker)
    // keeps the name.
    ruleState.update { it.copy(name = name ?: it.name) }
}
