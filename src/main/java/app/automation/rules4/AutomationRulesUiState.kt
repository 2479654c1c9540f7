package app.automation.rules4

import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.AutomationSupportLevel
import com.selvozo.domain.automation.model.SmartPlugModel

/**
 * Defaults describe a fresh screen: the time-selection step, no support, not an admin, a new rule
 * and empty lists.
 */
internal data class AutomationRulesUiState(
    val wizardStep: ScreenEvent = ScreenEvent.TimeSelection,

    val supportLevel: AutomationSupportLevel = AutomationSupportLevel.NONE,

    val isAdmin: Boolean = false,

    /** When true, an existing [AutomationRuleModel] is being edited. Otherwise,
     * this is a new [AutomationRuleModel] */
    val isEdit: Boolean = false,

    /** True while rules/devices are being fetched. */
    val isLoading: Boolean = false,

    /** True while a rule is being opened. */
    val isOpeningRule: Boolean = false,

    /** True when the maximum number of rules has been reached. */
    val maxRulesReached: Boolean = false,

    /** Any error in creating or updating a rule. */
    val errorStatus: RuleError? = null,

    /** Result of the last rule operation. */
    val operationStatus: OperationResult? = null,

    val showDeleteConfirmationDialog: Boolean = false,
    val showDiscardChangesConfirmationDialog: Boolean = false,

    val rules: List<AutomationRuleModel> = emptyList(),
    val evdaVo: List<SmartPlugModel> = emptyList()
) {

    /**
     * Returns the rules with the one matching [ruleId] replaced by [rule], or, when [rule]
     * is null, with its skip-for-today turned off.
     * */
    fun replaceRule(ruleId: String, rule: AutomationRuleModel?) =
        rules.mapTo(ArrayList(rules.size)) {
            // Every rule with this id is changed, not just the first. With no match, an unchanged
            // copy comes back, and the original list is never modified.
            if (it.id == ruleId) rule ?: it.copy(skipForToday = it.skipForToday.copy(skipInProgress = false))
            else it
        }
}
