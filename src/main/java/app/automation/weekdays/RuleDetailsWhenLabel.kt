/*
 * Appends the When test tag to a given modifier; it serves as the navigation item's test-tag
 * builder.
 */
package app.automation.weekdays

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal class RuleDetailsWhenLabel : (Modifier) -> Modifier {
    override fun invoke(acc: Modifier): Modifier =
        acc.testTag("AutomationRule.RuleDetails.Screen.When")
}
