package com.selvozo.tc.ui

import app.panel.user.PanelUserAction
import extensions.hide
import extensions.show
import app.inject.PasswordActivityBase
import app.panel.user.PanelUserRepository
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import result.ApiResult

class PasswordActivity : PasswordActivityBase() {
    lateinit var commandRepository: PanelUserRepository

    private suspend fun performAction(action: PanelUserAction) {
        // The request combines the chosen action with the typed password text.
        when (val result = commandRepository.send(action, binding.passwordInput.text.toString())) {
            is ApiResult.Success -> {
                // With the go_to_checkpoint extra, the legacy feature opens instead of finishing
                // with result 102.
                if (intent.getBooleanExtra("go_to_checkpoint", false)) {
                    launchLegacyFeature()
                } else {
                    setResult(102)
                    finish()
                }
            }
            is ApiResult.Failure -> when (val error = result.value) {
                is SmsCodeError.InvalidSmsCode -> {
                    // Every failure hides the loader and shows the input and buttons again so the
                    // user can retry; only the follow-up differs.
                    hide(binding.passwordLoader)
                    show(binding.nextButton)
                    show(binding.close)
                    show(binding.passwordInput)
                    // Invalid code and too many attempts are handled the same way, by restarting
                    // PIN revalidation.
                    startPinRevalidation()
                }
                is SmsCodeError.TooManyAttempts -> {
                    hide(binding.passwordLoader)
                    show(binding.nextButton)
                    show(binding.close)
                    show(binding.passwordInput)
                    startPinRevalidation()
                }
                is SmsCodeError.OperationNotPermitted -> {
                    hide(binding.passwordLoader)
                    show(binding.nextButton)
                    show(binding.close)
                    show(binding.passwordInput)
                    showOperationNotPermitted(error)
                }
                is ApiError -> {
                    // Any other ApiError goes to the generic error display.
                    hide(binding.passwordLoader)
                    show(binding.nextButton)
                    show(binding.close)
                    show(binding.passwordInput)
                    showApiError(error)
                }
            }
        }
    }
}
