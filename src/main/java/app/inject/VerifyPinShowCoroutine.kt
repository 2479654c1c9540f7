/*
 * Fetches the last digits of the user's phone and appends them in bold under the existing sent-to
 * text, then reveals the sent layout. On failure it shows the error and closes VerifyPin.
 */
package app.inject

import android.text.Html
import result.ApiResult
import app.views.ViewUtils
import com.selvozo.tc.ui.VerifyPin
import app.binding.AbstractPinCodeBinding

internal suspend fun VerifyPin.verifyPinShowCoroutine(pinCodeBinding: AbstractPinCodeBinding) {
    when (val result = accountRepository.fetchPhoneLastDigits()) {
        is ApiResult.Success -> {
            val phoneLastDigitsArg = result.value

            // The existing text is taken as a plain string, so any earlier styling is dropped
            // before the combined HTML is parsed.
            val text = pinCodeBinding.sentToText.text.toString() + "<br /><b>" +
                    phoneLastDigitsArg + "</b>"
            pinCodeBinding.sentToText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)

            ViewUtils.hide(pinCodeBinding.sendingLoader)
            ViewUtils.show(pinCodeBinding.sentLayout)
        }
        is ApiResult.Failure -> with(result) {
            showApiError(value)
            finish()
        }
    }
}
