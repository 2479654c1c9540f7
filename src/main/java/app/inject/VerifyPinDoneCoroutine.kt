/*
 * Verifies an entered SMS code through the account repository for VerifyPin. On success the code
 * is stored as the login's PIN and the activity finishes with RESULT_OK. On failure the validating
 * loader hides and a toast shows a fixed message resource.
 */
package app.inject

import android.app.Activity
import result.ApiResult
import app.views.ViewUtils
import app.ui3.MediaHelper
import com.selvozo.tc.ui.VerifyPin
import app.binding.AbstractPinCodeBinding

internal suspend fun VerifyPin.verifyPinDoneCoroutine(_sms: String, pinCodeBinding: AbstractPinCodeBinding) {
    when (val result = accountRepository.verifySmsCode(_sms)) {
        is ApiResult.Success -> {
            login.pinCode = _sms
            setResult(Activity.RESULT_OK)
            finishWithResult()
        }
        is ApiResult.Failure -> with(result) {
            ViewUtils.hide(pinCodeBinding.validatingLoader)

            MediaHelper.showToast(
                this@verifyPinDoneCoroutine,
                2131953310,
                resourceProvider = translationService
            )
        }
    }
}
