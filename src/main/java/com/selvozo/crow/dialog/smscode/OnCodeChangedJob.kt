/*
 * Checks an entered code with the repository and moves the shared stateFlow to the outcome. That
 * outcome is success, a return to entry with an error, or the request screen when the user is
 * blocked or has made too many attempts. It first publishes a loading entry state that holds the
 * code, so the screen shows progress during the suspending call.
 */
package com.selvozo.crow.dialog.smscode

import result.ApiResult
import app.ui3.smsCodeErrorMessageId
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError

suspend fun SmsCodeViewModel.onCodeChangedJob(code: String) {
    stateFlow.value = SmsCodeViewModel.UiState.EnterCodeState(code, true)
    when (val r: ApiResult<SmsCodeError, Unit> = settingsRepository.verifySmsCode(code)) {
        is ApiResult.Success -> {
            stateFlow.value = SmsCodeViewModel.UiState.SuccessState(code)
        }
        is ApiResult.Failure -> {
            when (val apiError = r.error) {
                is ApiError.UserBlocked -> {
                    // A blocked user is logged out before the state changes, and the request state
                    // that follows has loading off.
                    logoutUseCase.logout(true)
                    stateFlow.value = SmsCodeViewModel.UiState.RequestCodeState(false, SmsCodeViewModel.SmsCodeError2.UserBlockedError)
                }
                is SmsCodeError.InvalidSmsCode ->
                    stateFlow.value = SmsCodeViewModel.UiState.EnterCodeState(code, false, SmsCodeViewModel.SmsCodeError2.WrongCodeError)
                is SmsCodeError.TooManyAttempts ->
                    stateFlow.value = SmsCodeViewModel.UiState.RequestCodeState(false, SmsCodeViewModel.SmsCodeError2.TooManyAttemptsError)
                is SmsCodeError.OperationNotPermitted,
                is ApiError ->
                    stateFlow.value = SmsCodeViewModel.UiState.EnterCodeState(code, false, SmsCodeViewModel.SmsCodeError2.SmsCodeErrorMessage(smsCodeErrorMessageId(apiError)))
            }
        }
    }
}
