/*
 * Renders the When/Then summary of one automation rule as two headed lists, each holding one
 * navigation row. The When row shows the rule's time, or a prompt in the action colour while the
 * time is empty. The Then row takes its title from the action type and its value from the arm
 * state change or the selected smart plugs. Both rows only forward taps to onWhenClick and
 * onThenClick, and no state is held here.
 */
package app.automation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel
import components.JupiterList
import components.JupiterListItem
import kotlinx.collections.immutable.toImmutableList
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.ContentSlot as JupiterContext
import kotlin.Unit

@Composable
internal fun AutomationRuleSummaryContent(
    rule: AutomationRuleModel,
    onWhenClick: () -> Unit,
    onThenClick: () -> Unit
) {
    JupiterContext {
        Column(modifier = Modifier.padding(top = 36.dp)) {
            Text(
                text = string(R.string.`when`),
                textAlign = TextAlign.Start,
                style = typography.mediumPrimary
            )

            val whenText = rule.timeWhen.time

            JupiterList(
                items = listOf(
                    JupiterListItem.Navigation(
                        title = string(R.string.time),
                        onClick = { onWhenClick() },
                        icon = { RuleTimeIcon() },
                        value = if (whenText.isEmpty()) {
                            string(R.string.choose_time)
                        } else {
                            whenText
                        },
                        valueColor = if (whenText.isEmpty()) {
                            colors.layout.actionPrimary
                        } else {
                            colors.layout.contentPrimary
                        },
                        semantics = {}
                    )
                ).toImmutableList(),
                modifier = Modifier.padding(top = 8.dp)
            )

            Text(
                text = string(R.string.then),
                modifier = Modifier.padding(top = 36.dp),
                textAlign = TextAlign.Start,
                style = typography.mediumPrimary
            )

            val action = rule.action

            // Only smart plug actions get an on/off title, chosen by whether stateChange is On;
            // every other type, Undefined included, gets the generic change-alarm-state title.
            val actionText = when (action.type) {
                ActionTypeModel.SmartPlugStateChange -> {
                    if (action.stateChange == StateChangeModel.On) {
                        string(R.string.arm_id_smart_plug_turn_on)
                    } else {
                        string(R.string.arm_id_smart_plug_turn_off)
                    }
                }
                else -> string(R.string.change_alarm_state)
            }

            val evdaVo = rule.evdaVo.toImmutableList()

            // Because this when is used as an expression, it must cover every ActionTypeModel
            // value, so a new action type needs its own branch here.
            val summaryValue = when (action.type) {
                // Arm changes other than the two partial-arm transitions leave the value blank.
                ActionTypeModel.ArmStateChange -> when (action.stateChange) {
                    StateChangeModel.DisarmToPartialArm -> string(R.string.disarm_to_partial_arm)
                    StateChangeModel.PartialArmToDisarm -> string(R.string.partial_arm_to_disarm)
                    else -> ""
                }
                // Only selected plugs are listed, sorted by name: selected Lamp and Fan give "Fan,
                // Lamp", and with none selected the value is an empty string.
                ActionTypeModel.SmartPlugStateChange -> evdaVo
                    .filter { it.isSelected }
                    .sortedBy { it.name }
                    .joinToString(", ") { it.name }
                ActionTypeModel.Undefined -> ""
            }

            // Captured so the row's semantics lambda is remembered per tag
            val thenTestTag = "AutomationRule.AddRuleWizard.Screen.Then"

            JupiterList(
                items = listOf(
                    JupiterListItem.Navigation(
                        title = actionText,
                        onClick = { onThenClick() },
                        icon = { RuleActionIcon(rule) },
                        value = summaryValue,
                        valueColor = if (rule.action.stateChange == StateChangeModel.Undefined) {
                            colors.layout.actionPrimary
                        } else {
                            colors.layout.contentPrimary
                        },
                        semantics = { testTag = thenTestTag }
                    )
                ).toImmutableList(),
                modifier = Modifier.padding(top = 8.dp, bottom = AppSpacing.large)
            )
        }
    }
}
