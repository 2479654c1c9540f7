package app.automation.rules4

import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.SmartPlugModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * What the add/edit rule screens ask of AutomationRulesViewModel; AutomationEventHandler turns
 * each case into a change of the rule being edited.
 */
sealed interface AutomationRuleIntent {

    data object SelectAllEvdaVo : AutomationRuleIntent

    data class SmartPlugSelected(val item: SmartPlugModel) : AutomationRuleIntent

    data class EditRuleTime(val time: String) : AutomationRuleIntent

    data class EditRuleWeekdays(val weekdays: WeekdaysModel) : AutomationRuleIntent

    data class EditRuleActionType(val actionType: ActionTypeModel) : AutomationRuleIntent

    data class EditRuleActionState(val state: StateChangeModel) : AutomationRuleIntent

    data class EditRuleName(val name: String) : AutomationRuleIntent

    data object Noop : AutomationRuleIntent

    data object DeleteRuleClicked : AutomationRuleIntent
}
