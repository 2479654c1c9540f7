/*
 * Sends a user invitation through the settings repository and closes the activity on success. Both
 * failure branches show the done button, turn the permission controls back on and hide the loader,
 * then differ only in their last step.
 */
package app.ui.users

import app.binding.AbstractRegistrationBinding
import result.ApiResult

import app.view.ViewUtils

import com.selvozo.models.error.ApiError
import com.selvozo.models.error.SmsCodeError
import com.selvozo.tc.ui.settings.users.UserDetailsActivity

internal suspend fun UserDetailsActivity.invite(
  name: String,
  email: String,
  phone: String,
  binding: AbstractRegistrationBinding
) {
  // The access group is the activity's own, not an argument.
  when (
    val response =
      settingsRepository.inviteUser(
        name,
        email,
        phone,
        accessGroup
      )
  ) {
    is ApiResult.Success -> finish()
    is ApiResult.Failure ->
      when (val error = response.value) {
        is SmsCodeError.InvalidSmsCode -> {
          // An invalid SMS code starts PIN revalidation instead of showing an error.
          ViewUtils.show(binding.doneButton)
          setPermissionVisibility(true)
          ViewUtils.hide(binding.saveUserLoader)
          startPinRevalidation()
        }
        else -> {
          ViewUtils.show(binding.doneButton)
          setPermissionVisibility(true)
          ViewUtils.hide(binding.saveUserLoader)
          showApiError(error as ApiError)
        }
      }
  }
}
