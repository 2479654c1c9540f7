/*
 * Asks the server for a new code, with a state write on each side of the request: first the
 * current screen is marked as loading, then the outcome is published. Success and initial-loading
 * states return at once, without a request.
 */
package com.selvozo.crow.dialog.smscode

import result.ApiResult
import app.ui3.apiErrorMessageId

suspend fun SmsCodeViewModel.onCodeRequestedJob() {

    stateFlow.value = when (val state = stateFlow.value) {
        is SmsCodeViewModel.UiState.EnterCodeState -> when (state.error) {
            // After a wrong code the old digits are cleared while the new code is fetched;
            // otherwise they stay visible during loading.
            SmsCodeViewModel.SmsCodeError2.WrongCodeError ->
                SmsCodeViewModel.UiState.EnterCodeState("", true)
            else -> SmsCodeViewModel.UiState.EnterCodeState(state.code, true)
        }
        is SmsCodeViewModel.UiState.RequestCodeState ->
            SmsCodeViewModel.UiState.RequestCodeState(true)
        is SmsCodeViewModel.UiState.SuccessState,
        is SmsCodeViewModel.UiState.InitialLoadingState -> return
    }


    val r = settingsRepository.authApi.requestSmsValidationCode()
    val error : SmsCodeViewModel.SmsCodeError2 = when (r) {
        is ApiResult.Success -> SmsCodeViewModel.SmsCodeError2.SmsCodeOk
        is ApiResult.Failure -> SmsCodeViewModel.SmsCodeError2.SmsCodeErrorMessage(apiErrorMessageId(r.error))
    }

    // Update error state
    stateFlow.value = when (val state = stateFlow.value) {
        is SmsCodeViewModel.UiState.RequestCodeState ->
            if (r is ApiResult.Success) {
                // A successful request from the request screen moves on to code entry with an
                // empty code, while a failure stays on the request screen with the error.
                SmsCodeViewModel.UiState.EnterCodeState("", false, error)
            } else {
                SmsCodeViewModel.UiState.RequestCodeState(false, error)
            }
        is SmsCodeViewModel.UiState.EnterCodeState ->
            SmsCodeViewModel.UiState.EnterCodeState("", false, error)
        is SmsCodeViewModel.UiState.SuccessState,
        is SmsCodeViewModel.UiState.InitialLoadingState -> return
    }
}
