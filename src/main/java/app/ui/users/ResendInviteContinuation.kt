/*
 * Asks the settings API to resend an app user's invitation, built from the logged-in panel's id
 * and that user's id, and then returns the detail screen to its idle controls with either a
 * confirmation or an error.
 */
package app.ui.users

import app.binding.AbstractRegistrationBinding
import result.ApiResult
import app.ui3.MediaHelper

import app.view.ViewUtils

import com.selvozo.data.dto.settings.UserInvitationDto
import com.selvozo.models.AppUser
import com.selvozo.tc.R
import com.selvozo.tc.ui.settings.users.UserDetailsActivity

suspend fun UserDetailsActivity.resendInvite(appUser: AppUser, binding: AbstractRegistrationBinding) {
  val appUserId = appUser.appUserId
  val userInvitationDto = UserInvitationDto(settingsRepository.login.panelId, appUserId)
  // Success shows a toast, restores the controls and keeps the activity open. Failure restores the same controls as
  // deletion does.
  when (val result = settingsRepository.settingsApi.resendUserInvite(userInvitationDto)) {
    is ApiResult.Success -> {
      ViewUtils.show(binding.deleteButton)
      ViewUtils.show(binding.resendInviteButton)
      ViewUtils.hide(binding.saveUserLoader)
      // The confirmation toast gets the activity's translation service along with the string
      // resource id.
      MediaHelper.showToast(this, R.string.toast_invited_success, translationService)
    }
    is ApiResult.Failure -> {
      ViewUtils.show(binding.deleteButton)
      ViewUtils.show(binding.resendInviteButton)
      ViewUtils.hide(binding.saveUserLoader)
      showApiError(result.value)
    }
  }
}
