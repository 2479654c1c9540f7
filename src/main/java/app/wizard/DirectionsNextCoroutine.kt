/*
 * Sends a directions code for the logged-in panel and, on success, opens WizardQuestion1Activity
 * with no transition animation. The call runs inside repeatOnLifecycle at CREATED, which suspends
 * the caller until the activity is destroyed. The SMS-code errors InvalidSmsCode and
 * TooManyAttempts start PIN revalidation. OperationNotPermitted and ApiError hide the loader, show
 * the input field and the next button again, and display the error.
 */
package app.wizard

import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import result.ApiResult
import app.views.ViewUtils.hide
import app.views.ViewUtils.show
import com.selvozo.commons.views.Loader
import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.ui.wizard.WizardDirectionsActivity
import com.selvozo.tc.ui.wizard.WizardQuestion1Activity
import com.selvozo.ui.widget.CustomArcButton

internal suspend fun DirectionsNextCoroutine(activity: WizardDirectionsActivity, code: String, binding: WizardDirectionsActivity.Views) {
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
        SmsVerify(activity, code, binding)
    }
}

suspend private fun SmsVerify(activity: WizardDirectionsActivity, code: String, binding: WizardDirectionsActivity.Views) {
    val settingsRepository = activity.settingsRepository

    when (val result = settingsRepository.changeDirections(activity.login.panelId, activity.login.pinCode, code)) {
        is ApiResult.Success -> {
            activity.startActivity(Intent(activity, WizardQuestion1Activity::class.java))
            // Passing zero for both animation resources turns off the enter and exit transitions
            // for this screen change.
            activity.overridePendingTransition(0, 0)
        }

        is ApiResult.Failure -> {
            val errorResult = result.error

            // This check runs before the views are read, so these two errors skip the view
            // restoration below.
            if (errorResult is SmsCodeError.InvalidSmsCode || errorResult is SmsCodeError.TooManyAttempts) {
                activity.startPinRevalidation()
            } else {

                val actionButton: CustomArcButton = binding.nextButton
                val editText: EditText = binding.directionsInput
                val loader: Loader = binding.directionLoader

                // Any other error type leaves the views exactly as they are.
                when (errorResult) {
                    is SmsCodeError.OperationNotPermitted -> {
                        hide(loader)
                        show(editText)
                        show(actionButton)
                        activity.showOperationNotPermitted(errorResult)
                    }

                    is ApiError -> {
                        hide(loader)
                        show(editText)
                        show(actionButton)
                        activity.showApiError(errorResult)
                    }
                    else -> {}
                }
            }
        }
    }
}
