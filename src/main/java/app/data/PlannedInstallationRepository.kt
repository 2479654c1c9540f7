package app.data

import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
import com.selvozo.data.dto.plannedinstallation.TimeSlotEntity
import com.selvozo.models.error.ApiError
import result.ApiResult

/**
 * The planned installation of a property: its installation time slots and its contacts.
 */
interface PlannedInstallationRepository {
    suspend fun getTimeSlots(propertyId: String): ApiResult<ApiError, List<TimeSlotEntity>>

    suspend fun getPropertyContacts(propertyId: String): ApiResult<ApiError, List<PropertyContactEntity>>
}
