/*
 * Picks the SMS code UI for the current view-model state: a spinner while loading, a request
 * screen, an entry screen, or no UI on success, where it submits the received code once. Cancel in
 * both screens always reports SmsCodeResult.Cancelled.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.ContentSlot as JupiterContext

@Composable
public fun SmsCodeScreen(
    smsCodeState: SmsCodeViewModel.UiState,
    message: String,
    onCancel: (SmsCodeResult) -> Unit,
    onRequestCode: () -> Unit,
    onSafeDismiss: () -> Unit,
    onCodeReceived: () -> Unit,
    onCodeChanged: (String) -> Unit,
    onCodeSubmit: (String) -> Unit,
    onError: () -> Unit,
    modifier: Modifier = Modifier
) = JupiterContext {
    // The same test-tagged modifier goes to every branch that draws something.
    val screenModifier = modifier.testTag("SmsCode.Screen")
    when (smsCodeState) {
        SmsCodeViewModel.UiState.InitialLoadingState -> {
            SmsCodeProgress(screenModifier)
        }
        is SmsCodeViewModel.UiState.RequestCodeState -> {
            SmsRequestCodeScreen(
                smsCodeState.error,
                message,
                { onCancel(SmsCodeResult.Cancelled) },
                onCodeReceived,
                onSafeDismiss,
                screenModifier
            )
        }
        is SmsCodeViewModel.UiState.EnterCodeState -> {
            // Invoked on every composition of the code entry state
            onError()
            SmsEnterCodeScreen(
                smsCodeState.error,
                smsCodeState.loading,
                { onCancel(SmsCodeResult.Cancelled) },
                { onCodeChanged(it) },
                onRequestCode,
                screenModifier,
                onCodeReceived
            )
        }
        is SmsCodeViewModel.UiState.SuccessState -> {
            // rememberUpdatedState lets the effect call the latest onCodeSubmit without restarting
            // when the callback changes.
            val currentOnCodeSubmit by rememberUpdatedState(onCodeSubmit)
            // Keyed on Unit, the effect runs once while this branch stays composed, using the code
            // of the state it started with. Leaving and re-entering the branch runs it again.
            LaunchedEffect(Unit) {
                currentOnCodeSubmit(smsCodeState.code)
            }
        }
    }
}
