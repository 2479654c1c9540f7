/*
 * Adds the wizard's TurnOff test tag to whatever modifier it receives and returns the extended
 * chain.
 */
package app.automation.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class TurnOffTagLambda : (Modifier) -> Modifier {
    override operator fun invoke(m: Modifier): Modifier =
        m.testTag("AutomationRule.AddRuleWizard.Screen.Action.TurnOff")
}
