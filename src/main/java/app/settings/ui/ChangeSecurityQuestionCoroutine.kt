/*
 * Sends the question and answer typed into the binding's fields, together with the fragment's
 * panel id and PIN code, and branches on the result. Success shows a long toast and leaves the
 * screen. Failures are routed by error type to PIN revalidation, a translated toast, or the
 * fragment's API error display.
 */
package app.settings.ui

import android.widget.Toast
import app.binding.SecurityQuestion2Binding
import result.ApiResult
import app.ui3.MediaHelper
import app.ui3.smsCodeErrorMessageId
import app.views.ViewUtils
import androidx.navigation.fragment.NavHostFragment
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.R
import com.selvozo.tc.ui.settings.SecurityQuestion2Fragment

internal suspend fun SecurityQuestion2Binding.changeSecurityQuestion(fragment: SecurityQuestion2Fragment) {
  ViewUtils.show(securityQuestionLoader)

  when (val result = fragment.viewModelFactory.changeSecurityQuestions(
    panelId = fragment.login.panelId,
    question = challengeText.text.toString(),
    answer = answerText.text.toString(),
    pincode = fragment.login.pinCode
  )) {
    is ApiResult.Success -> {
      Toast.makeText(fragment.requireContext(), R.string.tc_settings_security_question_success, Toast.LENGTH_LONG).show()
      NavHostFragment.findNavController(fragment).navigateUp()
    }

    is ApiResult.Failure -> {
      when (val error = result.error) {
        is SmsCodeError.InvalidSmsCode, is SmsCodeError.TooManyAttempts -> {
          // An invalid SMS code and too many attempts both send the user back through PIN
          // revalidation.
          fragment.startPinRevalidation()
        }

        is SmsCodeError.OperationNotPermitted -> {
          MediaHelper.showToast(fragment.requireContext(), smsCodeErrorMessageId(error), fragment.translationService)
        }

        is ApiError -> {
          fragment.showApiError(error)
        }
      }
    }
  }

  // Reached after every branch, including an error that matches none of them, so the loader is
  // hidden once the result is handled.
  ViewUtils.hide(securityQuestionLoader)
}
