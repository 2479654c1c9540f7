/*
 * Sends a forgot-password request for the entered text, marked as email or not, and switches the
 * form's views to match success or failure.
 */
package app.forgotpassword

import app.binding.FormBindingBase
import com.selvozo.tc.ui.forgot.ForgotPasswordActivity
import result.ApiResult
import app.views.ViewUtils

suspend fun submitForgotPassword(
    activity: ForgotPasswordActivity,
    enteredText: String,
    isEmail: Boolean,
    bind: FormBindingBase
) {
    val repository = activity.accountRepository
    when (val result = repository.api.forgotPassword(enteredText, isEmail)) {
        is ApiResult.Success -> {
            ViewUtils.hide(bind.rightLayout)
            bind.statusLabel.setText(enteredText)
            ViewUtils.show(bind.leftLayout)
        }
        is ApiResult.Failure -> {
            activity.showApiError(result.error)
            ViewUtils.show(bind.secondButton)
        }
    }
    // This runs after either outcome, so the loader is hidden whether the request succeeded or
    // failed.
    ViewUtils.hide(bind.loader)
}
