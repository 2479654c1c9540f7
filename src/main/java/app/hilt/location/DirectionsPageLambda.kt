/*
 * Lays out a header above a multi-line directions text field in one column. The hasChanged flag
 * drives both parts. When it is true, the header shows a loading badge and the field is disabled,
 * so the user cannot type while it holds. Typed text goes to onSmsChangedCallback. Pressing the
 * keyboard's Go action submits the editState that was passed in, not the latest typed text. That
 * text only reaches editState after the caller recomposes.
 */
package app.hilt.location

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import com.selvozo.crow.home.settings.location.OnCodeEntered
import com.selvozo.crow.home.settings.location.OnSubmitAction
import jupiter.Directions
import jupiter.JupiterHeader
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Dimensions

/**
 * title fills the field's value, not the header. The header's texts come from fixed resources.
 */
@Composable
fun DirectionsPageLambda(
    title: String, hasChanged: Boolean, description: String?, onSmsChangedCallback: OnCodeEntered,
    editState: DirectionsEditState, onValueChangedCallback: OnSubmitAction,
) {
    Column {
        // show the header
        JupiterHeader(
            modifier = Modifier.testTag("ChangeLocation.Screen.Header"),
            title = AppTheme.stringResource(2131953090),
            description = AppTheme.stringResource(2131952151),
        ) {
            // The badge is shown for the same condition that disables the field below.
            HeaderLambda(isLoading = hasChanged)
        }
        // show the directions text field
        Directions(
            modifier = Modifier.fillMaxSize().padding(top = Dimensions.spacing).testTag("ChangeLocation.Screen.Directions"),
            value = title,
            placeholder = AppTheme.stringResource(2131952155),
            enabled = !hasChanged,
            label = AppTheme.stringResource(2131953088),
            isError = !description.isNullOrBlank(),
            errorMessage = description,
            minLines = 7,
            maxLines = 10,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = { onValueChangedCallback(editState) }),
            onValueChange = onSmsChangedCallback,
        )
    }
}
