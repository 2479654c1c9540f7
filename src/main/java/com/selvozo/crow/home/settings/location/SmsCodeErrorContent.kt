/*
 * Lays out the directions page without holding any screen data: every value comes from the caller,
 * and every edit, submit and error dismissal goes back out through a callback. The only local
 * state is the snackbar host, which is remembered so it survives recomposition. The error text is
 * resolved from the SMS code error before the page is built, and a keyed effect after the page
 * shows that text and then reports it through onResend.
 */
package com.selvozo.crow.home.settings.location

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.VisualTransformation
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.compose.ErrorSnackbar
import app.ui.compose.JupiterPage
import app.ui.compose.LabelledTextField
import app.ui.compose.SnackbarHost
import app.ui.compose.showHeader
import app.ui3.smsCodeErrorMessageId
import com.selvozo.models.error.SmsCodeError

/**
 * The directions page: a header (with a loading badge while the directions load or are sent) and
 * the directions field, with [errorMessage] under it. Go submits. An SMS code [error] shows in a
 * snackbar; once it is gone, [onResend] marks it handled.
 */
@Composable
fun SmsCodeErrorContent(
    directions: String,
    errorMessage: String?,
    loading: Boolean,
    error: SmsCodeError?,
    state: LocationSettingsState,
    onResend: () -> Unit,
    onCodeEntered: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // This is null when there is no error, which also keeps the snackbar effect below out of
    // composition.
    val errorText = error?.let { AppTheme.stringResource(smsCodeErrorMessageId(it)) }
    SnackbarHost(snackbarHostState, { ErrorSnackbar(it) }) {
        JupiterPage {
            Column {
                showHeader(
                    title = AppTheme.stringResource(2131953090),
                    modifier = Modifier.testTag("ChangeLocation.Screen.Header"),
                    description = AppTheme.stringResource(2131952151),
                ) {
                    // This fills the header's slot only while loading; at other times nothing is
                    // drawn there.
                    if (loading) CircularProgressIndicator(Modifier.testTag("ChangeLocation.Screen.Loading"))
                }
                // The field is locked while loading and while saveState is Idle. The default state
                // starts in Idle, so the field opens only once the directions reach Editing, and
                // it stays open when they are Saved. isError follows errorMessage, so a blank
                // message shows no error.
                LabelledTextField(
                    label = AppTheme.stringResource(2131953088),
                    supportingText = errorMessage,
                    placeholder = AppTheme.stringResource(2131952155),
                    theme = AppTheme,
                    text = directions,
                    onValueChange = onCodeEntered,
                    modifier = Modifier.fillMaxSize().padding(top = JupiterDimens.spacing)
                        .testTag("ChangeLocation.Screen.Directions"),
                    enabled = !loading && state.saveState != LocationState.Idle,
                    readOnly = false,
                    trailingIcon = null,
                    isError = !errorMessage.isNullOrBlank(),
                    visualTransformation = VisualTransformation.None,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                    keyboardActions = KeyboardActions(onGo = { onSubmit() }),
                    singleLine = false,
                    maxLines = 10,
                    minLines = 7,
                    shape = OutlinedTextFieldDefaults.shape,
                )
            }
        }
    }
    // The effect is keyed on the text: a different message restarts it, while the same message
    // left non-null is not shown again.
    if (errorText != null) {
        LaunchedEffect(errorText) {
            snackbarHostState.showSnackbar(errorText, duration = SnackbarDuration.Short)
            // This runs only after showSnackbar returns, when the short snackbar is dismissed or
            // times out. If the error turns null first, the effect leaves composition and is
            // cancelled, so onResend is not called.
            onResend()
        }
    }
}
