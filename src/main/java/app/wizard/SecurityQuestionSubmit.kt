/*
 * Submits two security questions together with the login's panelId and pinCode, showing a loader
 * while the request runs. On success it opens WizardContactsInfoActivity with no transition
 * animation. On failure it routes the error: SMS-code errors restart PIN revalidation, while
 * not-permitted and other API errors show a message and bring back the next button.
 */
package app.wizard

import android.content.Intent
import app.binding.WizardQuestion2Binding
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.ui.wizard.WizardContactsInfoActivity
import com.selvozo.tc.ui.wizard.WizardQuestion2Activity
import result.ApiResult
import app.views.ViewUtils

internal suspend fun securityQuestionSubmit(binding: WizardQuestion2Binding, activity: WizardQuestion2Activity, firstQuestion: String, secondQuestion: String) {
    ViewUtils.show(binding.securityQuestionLoader)
    val result = activity.settingsRepository.changeSecurityQuestions(
        activity.login.panelId,
        firstQuestion,
        secondQuestion,
        activity.login.pinCode
    )
    when (result) {
        is ApiResult.Success -> {
            activity.startActivity(Intent(activity, WizardContactsInfoActivity::class.java))
            activity.overridePendingTransition(0, 0)
        }
        is ApiResult.Failure -> {
            val error = result.value
            // InvalidSmsCode and TooManyAttempts both send the user back through PIN revalidation
            // without restoring the next button.
            if (error is SmsCodeError.InvalidSmsCode || error is SmsCodeError.TooManyAttempts) {
                activity.startPinRevalidation()
            } else if (error is SmsCodeError.OperationNotPermitted) {
                activity.showOperationNotPermitted(error)
                ViewUtils.hide(binding.securityQuestionLoader)
                ViewUtils.show(binding.nextButton)
            } else if (error is ApiError) {
                activity.showApiError(error)
                ViewUtils.hide(binding.securityQuestionLoader)
                ViewUtils.show(binding.nextButton)
            }
        }
    }
    // Runs after every branch, so the loader is hidden even on success or on an unmatched error
    // type.
    ViewUtils.hide(binding.securityQuestionLoader)
    return
}
