/*
 * Renders a tappable list row in the rule wizard that picks arm-state change as the rule's action
 * type. It shows alarmSystemIcon as its leading content and routes the tap through
 * ArmStateChangeAction to onClick.
 */
package app.automation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.automation.rules4.AutomationRuleIntent
import app.theme2.AppTheme
import app.ui.compose.ListItemDetailed

class AlarmSystemItemLambda(
    private val scope: AppTheme,
    private val onClick: (AutomationRuleIntent) -> Unit
) : @Composable (G.d_2, Composer, Int) -> Unit {

    @Composable
    override fun invoke(p1: G.d_2, p2: Composer, p3: Int) {
        val modifier = Modifier
            .testTag("AutomationRule.AddRuleWizard.Screen.Action.AlarmSystem")
            .padding(top = 8.dp)
        val headline = AppTheme.stringResource(destinationId = 2131951858)
        // Keyed on onClick, so the same action object is reused across recompositions and is
        // rebuilt only when the callback changes.
        val action = remember(onClick) {
            ArmStateChangeAction(onClick)
        }

        ListItemDetailed(
            headline = headline,
            modifier = modifier,
            leading = alarmSystemIcon,
            onClick = action
        )
    }
}
