/*
 * Un-invites an app user from the user details activity, sending the logged-in panel's id with
 * that user's id, and closes the activity once the settings API reports success.
 */
package app.ui.users

import app.binding.AbstractRegistrationBinding
import result.ApiResult

import app.view.ViewUtils

import com.selvozo.data.dto.settings.UserInvitationDto
import com.selvozo.models.AppUser
import com.selvozo.tc.ui.settings.users.UserDetailsActivity

suspend fun UserDetailsActivity.deleteAppUser(appUser: AppUser, binding: AbstractRegistrationBinding) {
  val appUserId = appUser.appUserId
  val userInvitationDto = UserInvitationDto(settingsRepository.login.panelId, appUserId)
  when (val result = settingsRepository.settingsApi.unInviteUser(userInvitationDto)) {
    is ApiResult.Success -> finish()
    is ApiResult.Failure -> {
      // Failure keeps the screen open, offers delete and resend again and hides the loader before
      // showing the error.
      ViewUtils.show(binding.deleteButton)
      ViewUtils.show(binding.resendInviteButton)
      ViewUtils.hide(binding.saveUserLoader)
      showApiError(result.value)
    }
  }
}
