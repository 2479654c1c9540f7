package app.settings.ui

import android.widget.Toast
import app.binding.SecurityQuestion2Binding
import result.ApiResult
import app.ui3.messageId
import app.ui3.showToast
import app.views.hide
import app.views.show
import O4.b_2
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.R
import com.selvozo.tc.ui.settings.SecurityQuestion2Fragment

internal suspend fun SecurityQuestion2Binding.changeSecurityQuestion(fragment: SecurityQuestion2Fragment) {
  securityQuestionLoader.show()

  // The change is authorized with the stored login PIN, not one entered on this screen.
  when (val result = fragment.settingsRepository.changeSecurityQuestions(
    id = fragment.login.panelId,
    challenge = challengeInput.text.toString(),
    answer = answerInput.text.toString(),
    pinCode = fragment.login.pinCode
  )) {
    is ApiResult.Success -> {
      Toast.makeText(fragment.A(), R.string.tc_settings_security_question_success, Toast.LENGTH_LONG).show()
      b_2.h(fragment).q()
    }

    is ApiResult.Failure -> {
      when (val error = result.error) {
        is SmsCodeError.InvalidSmsCode, is SmsCodeError.TooManyAttempts -> {
          fragment.startPinRevalidation()
        }

        is SmsCodeError.OperationNotPermitted -> {
          showToast(fragment.k0(), error.messageId(), fragment.translationService)
        }

        is ApiError -> {
          fragment.showApiError(error)
        }
      }
    }
  }

  // Reached after both success and failure, so the loader shown above is hidden either way.
  securityQuestionLoader.hide()
}
