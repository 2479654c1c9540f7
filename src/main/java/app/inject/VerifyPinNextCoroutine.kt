/*
 * Requests an SMS validation code and, on success, swaps VerifyPin's info view for the code entry
 * and keypad. Whatever the result, the next loader hides and the next button returns, so a failed
 * request leaves the user on the info view with the error shown.
 */
package app.inject

import result.ApiResult
import app.views.ViewUtils
import com.selvozo.tc.ui.VerifyPin
import app.binding.AbstractPinCodeBinding

internal suspend fun VerifyPin.verifyPinNextCoroutine(pinCodeBinding: AbstractPinCodeBinding) {
    when (val result = twoFactorAuthService.requestSmsValidationCode()) {
        is ApiResult.Success -> {
            ViewUtils.hide(pinCodeBinding.sendingLoader)
            ViewUtils.hide(pinCodeBinding.infoLayout)
            ViewUtils.show(pinCodeBinding.codeLayout)
            ViewUtils.show(pinCodeBinding.keyPad)
        }
        is ApiResult.Failure -> with(result) {
            showApiError(value)
        }
    }

    ViewUtils.hide(pinCodeBinding.nextLoader)
    ViewUtils.show(pinCodeBinding.nextButton)
}
