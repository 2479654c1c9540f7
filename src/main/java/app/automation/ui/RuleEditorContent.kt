/*
 * Composes the rule-edit body: a title, then an AutomaticNameText fed with the model's name,
 * action and weekdays. It also hides the soft keyboard when state.hideKeyboard is set. Typed names
 * go through a remembered NameInputLambda, which turns each string into an intent via
 * nameChangedIntent and passes it to onIntent.
 */
package app.automation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.automation.actionname.AutomaticNameText
import app.automation.rules4.AutomationRuleIntent
import app.automation.rules4.AutomationRulesUiState
import app.theme2.AppTheme
import app.ui.modifier.testable
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.tc.R

class RuleEditorContent(
    val state: AutomationRulesUiState,
    val model: AutomationRuleModel,
    val onIntent: (AutomationRuleIntent) -> Unit,
    val nameChangedIntent: (String) -> AutomationRuleIntent,
) : (AppTheme, Composer, Int) -> Unit {

    override fun invoke(
        icons: AppTheme,
        composer: Composer,
        changed: Int
    ) {
        var flags = changed
        // When the caller supplies no state for icons, the composer decides: 4 if icons changed, 2
        // if not.
        if ((flags and 0xe) == 0) {
            flags = flags or if (composer.changed(icons)) 4 else 2
        }
        // Example: changed 16 with unchanged icons becomes 18, and 18 and 0x5b = 18, so the body
        // is skipped while the composer is skipping.
        if ((flags and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val focusManager = LocalFocusManager.current
        composer.startReplaceGroup(909912138)
        if (state.hideKeyboard) {
            // When the composition provides no keyboard controller, nothing is hidden.
            LocalSoftwareKeyboardController.current?.hide()
        }
        composer.endReplaceGroup()

        Text(
            icons.string(R.string.automation_rule_edit),
            style = icons.typography.title
        )
        val modifier = Modifier
            .fillMaxWidth()
            .padding(top = 3.dp)
            .testTag("AutomationRule.AddRuleWizard.Screen.Name")
            .testable()
        composer.startReplaceGroup(909928515)
        val invalid = composer.changed(onIntent) or composer.changed(nameChangedIntent)
        var onNameChange = composer.rememberedValue()
        // The callback is rebuilt on first composition or when either callback changes; otherwise
        // the remembered instance is reused.
        if (invalid || onNameChange === Composer.Empty) {
            onNameChange = NameInputLambda(onIntent, nameChangedIntent)
            composer.updateRememberedValue(onNameChange)
        }
        composer.endReplaceGroup()
        // The focus-clearing callback is a new tag 0 ComposeActionLambda on every composition.
        AutomaticNameText(
            model.name,
            model.action,
            model.timeWhen.weekdays,
            onNameChange as (String) -> Unit,
            ComposeActionLambda(focusManager, 0) as () -> Unit,
            modifier
        )
    }
}
