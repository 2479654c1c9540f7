/*
 * Renders one automation rule in the rule editor and decides whether the editor's toggle button
 * shows a disarm suggestion.
 */
package app.automation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.theme2.AppTheme
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel

@Composable
private fun AppTheme.AutomationRuleContent(
    state: AutomationRulesUiState,
    rule: AutomationRuleModel,
    onUpdate: (AutomationRuleIntent) -> Unit,
    modifier: Modifier,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    // Recomputed only when isEdit, timeWhen or action changes. For example, a rule with a set time
    // and a PartialArmToDisarm action outside edit mode yields true, while any other state change
    // yields false.
    val showDisarmSuggestion = remember(state.isEdit, rule.timeWhen, rule.action) {
        !state.isEdit &&
                (rule.timeWhen.time.isNotEmpty()) &&
                (rule.action.type == ActionTypeModel.ArmStateChange && rule.action.stateChange in listOf(
                    StateChangeModel.DisarmToPartialArm,
                    StateChangeModel.PartialArmToDisarm,
                ))
    }
        RuleEditorContent(
            rule = rule,
            onUpdate = onUpdate,
            modifier = modifier
        ) {
            // Kind 0 passes false as the toggle's last argument.
            ToggleButtonLambda(onEdit, onDelete, showDisarmSuggestion, 0)()
        }
}
