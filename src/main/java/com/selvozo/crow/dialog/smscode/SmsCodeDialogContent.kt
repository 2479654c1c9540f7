package com.selvozo.crow.dialog.smscode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.theme2.AppTheme

/**
 * Bridges the dialog and its view model into SmsCodeScreen. Both states are read through .value
 * during composition, so a change to either recomposes the screen.
 */
class SmsCodeDialogContent(
    private val dialog: SmsCodeDialog,
    private val smsCodeState: MutableState<SmsCodeViewModel.UiState>,
    private val message: MutableState<String>,
    private val composeView: ComposeView,
) {

    @Composable
    operator fun invoke(theme: AppTheme) {
        SmsCodeScreen(
            smsCodeState = smsCodeState.value,
            message = message.value,
            onCancel = dialog::closeDialog,
            onRequestCode = dialog.viewModel::startIntroducingCode,
            onSafeDismiss = HideKeyboardAction(composeView),
            onCodeReceived = dialog.viewModel::onCodeRequested,
            onCodeChanged = dialog.viewModel::onUpdatedCode,
            onCodeSubmit = dialog::onValidCode,
            onError = dialog::startReadingSmsUserConsent
        )
    }
}
