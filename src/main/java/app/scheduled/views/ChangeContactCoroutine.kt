/*
 * Sets the tapped contact as the property contact for the login's panel, sending an empty id when
 * appUserId is null. Only a failure is shown to the user.
 */
package app.scheduled.views

import com.selvozo.tc.ui.scheduled.ScheduledChangeContact
import result.ApiResult

suspend fun changeContactCoroutine(context: ScheduledChangeContact, contactItem: ContactItemView) {
    val plannedInstallRepository = context.plannedInstallRepository
    val panelId = context.login.panelId
    val appUserId = contactItem.user.appUserId.orEmpty()
    val res = plannedInstallRepository.setPropertyContact(panelId, appUserId)
    if (res is ApiResult.Failure) {
        context.showApiError(res.error)
    }
}
