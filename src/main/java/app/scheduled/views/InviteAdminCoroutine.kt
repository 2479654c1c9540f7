/*
 * Sends an invite for a new property contact with the given name and phone number to the login's
 * panel. Success closes the ScheduledAddAdmin screen, and failure shows the API error.
 */
package app.scheduled.views

import app.binding.AbstractAddAdminBinding
import com.selvozo.data.dto.settings.InvitePropertyContactDto
import com.selvozo.tc.ui.scheduled.ScheduledAddAdmin
import app.views.ViewUtils
import result.ApiResult

suspend fun inviteAdminCoroutine(context: ScheduledAddAdmin, firstName: String,
                                 lastName: String, phoneNumber: String, binding: AbstractAddAdminBinding) {
    val settingsRepository = context.settingsRepository
    val panelId = context.login.panelId
    val body = InvitePropertyContactDto(panelId, firstName, lastName, phoneNumber)
    when (val res = settingsRepository.settingsApi.invitePropertyContact(body)) {
        is ApiResult.Success -> {
            context.finish()
        }
        is ApiResult.Failure -> {
            context.showApiError(res.error)
        }
    }
    // Runs after both outcomes, so the done button returns and the loader hides even while the
    // screen is finishing.
    ViewUtils.show(binding.doneButton)
    ViewUtils.hide(binding.progressLoader)
}
