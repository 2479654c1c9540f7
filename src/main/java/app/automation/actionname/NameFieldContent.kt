/*
 * Builds the action-name text field and starts a suggestion effect after it. The field shows the
 * caller's name and forwards each edit to onNameChange, while the keyboard's Done action calls the
 * view model's onNameDone. A remembered boolean records whether the suggestion has run.
 * NameSuggestionEffect reads that flag together with an automatic-name flag and the latest
 * callback. Any suggested text therefore flows back to the caller through onNameChange and is
 * never stored here.
 */
package app.automation.actionname

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.automation.AutomationViewModel
import app.theme2.AppTheme
import app.ui.compose.AppTextField
import com.selvozo.domain.automation.model.ActionModel
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * Text field for the action name that fills in a suggested name once.
 */
class NameFieldContent(
    val actionLambda: AutomationViewModel,
    val name: String,
    val onNameChange: (String) -> Unit,
    val modifier: Modifier,
    val action: ActionModel,
    val days: WeekdaysModel
) {
    @Composable
    operator fun invoke(theme: AppTheme) {
        // Survives recomposition; once NameSuggestionEffect sets it to true, later runs of the
        // effect do not suggest again.
        val suggestedNameApplied = remember { mutableStateOf(false) }

        // True when the name captured as this state is first remembered is empty or whitespace
        // only.
        val automaticName = remember {
            derivedStateOf { name.isEmpty() || name.isBlank() }
        }

        // Keyed on the view model, so the same handler instance is kept until a different view
        // model is passed in.
        val doneHandler: KeyboardActionScope.() -> Unit = remember(actionLambda) {
            { actionLambda.onNameDone() }
        }
        val keyboardActions = KeyboardActions(onDone = doneHandler)
        val keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            autoCorrectEnabled = false,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done,
        )

        val nameChangeHandler = remember(onNameChange) {
            { value: String -> onNameChange(value) }
        }

        AppTextField(
            value = name,
            onValueChange = nameChangeHandler,
            modifier = modifier,
            isError = false,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )

        // Lets the running effect call the newest onNameChange even though the effect is not
        // restarted when only the callback changes.
        val currentOnNameChange = rememberUpdatedState(onNameChange)
        val resources = theme.resources
        // Keyed on the flag: the effect runs at first composition while the flag is false, then
        // restarts once it turns true, and that second run does nothing because its flag check
        // fails.
        LaunchedEffect(
            key1 = suggestedNameApplied.value,
            block = NameSuggestionEffect(resources, action, days, suggestedNameApplied, automaticName, currentOnNameChange)
        )
    }
}
