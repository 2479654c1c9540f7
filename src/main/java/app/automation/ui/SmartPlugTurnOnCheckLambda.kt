/*
 * Draws the tagged trailing checkbox of a smart plug row, checked according to the plug's
 * isSelected. Its change callback is a kind-0 WizardCallbackLambda, which sends SmartPlugSelected
 * with the checkbox's new value instead of inverting the old one.
 */
package app.automation.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.selvozo.domain.automation.model.SmartPlugModel
import kotlin.jvm.internal.Lambda
import app.automation.rules4.AutomationRuleIntent

class SmartPlugTurnOnCheckLambda(
    val model: SmartPlugModel,
    val onEvent: (AutomationRuleIntent) -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.testTag("AutomationRule.AddRuleWizard.Screen.TurnOn.Check")
            val model = this.model
            // A new callback is created on every run of this body, and it holds the model as it
            // was at this call.
            val callback = WizardCallbackLambda(0, onEvent, model)
            SelectionCheckbox(
                model.isSelected,
                callback,
                modifier,
                0L, 0L, 0L,
                0.0f,
                composer,
                0
            )
        }
    }
}
