/*
 * Books the time slot held by the chosen TimeSlotItemView through the settings API for the login's
 * panel. On success, the ScheduledChangeDate screen reports RESULT_OK and closes. On failure, it
 * stays open.
 */
package app.scheduled.views

import android.app.Activity.RESULT_OK
import app.binding.ItemListBindingBase
import com.selvozo.data.dto.settings.BookTimeSlotDto
import com.selvozo.tc.ui.scheduled.ScheduledChangeDate
import app.views.ViewUtils
import result.ApiResult

suspend fun bookTimeSlotCoroutine(context: ScheduledChangeDate,
                                  timeSlotItem: TimeSlotItemView,
                                  binding: ItemListBindingBase) {
    val settingsRepository = context.settingsRepository
    val timeSlot = timeSlotItem.timeSlot
    val body = BookTimeSlotDto(settingsRepository.login.panelId, timeSlot.id, timeSlot.endDate,
            timeSlot.startDate, timeSlot.promBandField, timeSlot.promTypeField)
    when (val res = settingsRepository.settingsApi.bookTimeSlot(body)) {
        is ApiResult.Success -> {
            context.setResult(RESULT_OK)
            context.finish()
        }
        is ApiResult.Failure -> {
            // Hides the loader and shows the confirm button again, so the user can see the error
            // and retry the booking.
            ViewUtils.hide(binding.saveLoader)
            context.showApiError(res.error)
            ViewUtils.show(binding.confirmButton)
        }
    }
}
