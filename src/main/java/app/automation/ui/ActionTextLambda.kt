/*
 * A callable composable: kind 0 draws an ActionCard for the rule's action, and any other kind
 * returns the resolved string of a context menu item.
 */
package app.automation.ui

import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.runtime.Composable
import com.selvozo.domain.automation.model.AutomationRuleModel

class ActionTextLambda(
    private val target: Any?,
    private val kind: Int
) {
    @Composable
    operator fun invoke(): Any = when (kind) {
        0 -> {
            ActionCard(
                action = (target as AutomationRuleModel).action,
                modifier = null
            )
            Unit
        }
        else -> (target as TextContextMenuItems).resolvedString()
    }
}
