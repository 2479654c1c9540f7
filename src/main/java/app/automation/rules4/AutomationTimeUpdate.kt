/*
 * Writes a picked time into the rule's timeWhen and into the second slot of its description, both
 * in one ruleState update.
 */
package app.automation.rules4

import kotlinx.coroutines.flow.update

internal fun AutomationRulesViewModel.updateAutomationTime(time: String) {
    ruleState.update {
        it.copy(
            timeWhen = it.timeWhen.copy(
                time = time
            ),
            description = it.description.copy(
                second = time
            )
        )
    }
}
