package app.data

import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
import com.selvozo.data.dto.plannedinstallation.TimeSlotEntity
import com.selvozo.models.error.ApiError
import result.ApiResult

/**
 * The planned installation of a property (the panel id names it): the people who may be its
 * contact and the time slots it can be booked in, and the choice of its contact.
 */
interface PlannedInstallationRepository {
    suspend fun getPropertyContacts(panelId: String): ApiResult<ApiError, List<PropertyContactEntity>>

    suspend fun getTimeSlots(panelId: String): ApiResult<ApiError, List<TimeSlotEntity>>

    suspend fun setPropertyContact(panelId: String, contactId: String): ApiResult<ApiError, Unit>

    suspend fun bookTimeSlot(panelId: String, slotId: String): ApiResult<ApiError, Unit>
}
