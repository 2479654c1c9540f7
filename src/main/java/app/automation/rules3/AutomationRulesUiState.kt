/*
 * Holds the state of the rule screens and, in replaceRule, swaps one rule in the list by id.
 */
package app.automation.rules3

import com.selvozo.domain.automation.model.AutomationRuleModel

data class AutomationRulesUiState(
    val activeScreen: ActiveScreen,
    val isLoading: Boolean = false,
    val isAdmin: Boolean = false,
    val isEdit: Boolean = false,
    val maxRulesReached: Boolean = false,
    val errorStatus: AutomationState? = null,
    val operationStatus: AutomationStatus? = null,
    val rules: List<AutomationRuleModel> = emptyList()
) {
    /**
     * Returns a new list in the same order. The entry with ruleId becomes rule; if rule is null,
     * it becomes a copy of the old entry with willBeSkipped false. Other entries stay as they are.
     */
    fun replaceRule(ruleId: String, rule: AutomationRuleModel?): List<AutomationRuleModel> {
        return rules.map {
            if (it.id != ruleId) it
            else {
                rule ?: it.copy(
                    skipForToday = it.skipForToday.copy(willBeSkipped = false)
                )
            }
        }
    }
}
