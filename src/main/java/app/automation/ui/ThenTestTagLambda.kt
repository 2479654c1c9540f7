/*
 * A function object that tags a given Modifier with the add-rule wizard's Then-step test tag.
 */
package app.automation.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class ThenTestTagLambda : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        return modifier.testTag(
            "AutomationRule.AddRuleWizard.Screen.Then"
        )
    }
}
