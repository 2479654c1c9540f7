/*
 * Draws the 24 dp turn-off radio button, selected when the rule action's state change is Off.
 * Clicking it sends EditRuleActionState(Off) to onIntent, the same intent that ActionLambda's mode
 * 0 sends.
 */
package app.automation.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.automation.rules4.AutomationRuleIntent
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.StateChangeModel

class TurnOffRadioContent(
    val ruleModel: AutomationRuleModel,
    val onIntent: (AutomationRuleIntent) -> Unit,
) : (Composer, Int) -> Unit {
    override operator fun invoke(c: Composer, i: Int) {
        // Example: i 2 gives 2 and 0xb = 2, so drawing is skipped while the composer is skipping;
        // i 0 always draws.
        if ((i and 0xb) == 2 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val modifier = Modifier
                .size(24.dp)
                .testTag("AutomationRule.AddRuleWizard.Screen.Action.TurnOff.Radio")
            val selected = ruleModel.action.stateChange == StateChangeModel.Off
            c.startReplaceGroup(-601537230)
            val changed = c.changed(onIntent)
            var onClick = c.rememberedValue()
            // The click lambda is created on first composition or when onIntent changes, so a
            // stable onIntent keeps the same instance.
            if (changed || onClick === Composer.Empty) {
                onClick = {
                    onIntent(
                        AutomationRuleIntent.EditRuleActionState(StateChangeModel.Off))
                }
                c.updateRememberedValue(onClick)
            }
            c.endReplaceGroup()
            RadioButton(
                selected = selected,
                onClick = onClick as () -> Unit,
                modifier = modifier
            )
        }
    }
}
