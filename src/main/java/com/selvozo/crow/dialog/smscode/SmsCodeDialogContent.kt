/*
 * Compose entry for the SMS code dialog: reads the dialog's state holders and hands SmsCodeScreen
 * callbacks built around the dialog, its view model and the compose view.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.ComposeView
import app.theme2.AppTheme

class SmsCodeDialogContent(
    private val dialog: SmsCodeDialog,
    private val smsCodeState: State<SmsCodeViewModel.UiState>,
    private val message: State<String?>,
    private val composeView: ComposeView,
) {

    @Composable
    operator fun invoke(theme: AppTheme) {
        // Reading .value here makes this composition recompose when the state changes. A null
        // message is shown as an empty string, and new callback objects are created on each
        // composition.
        SmsCodeScreen(
            smsCodeState = smsCodeState.value,
            message = message.value ?: "",
            onCancel = SmsCodeSentHandler(dialog),
            onRequestCode = CodeErrorUpdater(dialog.viewModel),
            onSafeDismiss = HideKeyboardAction(composeView),
            onCodeReceived = RequestSmsCodeAction(dialog.viewModel),
            onCodeChanged = CodeChangeHandler(dialog.viewModel),
            onCodeSubmit = PinCodeSubmitHandler(dialog),
            onError = SafeDismissAction(dialog)
        )
    }
}
