/*
 * Declares calls for booking an installation and managing property contacts. Time slot reads,
 * contact reads and booking are keyed by a property id string, while setting a contact takes only
 * a PropertyContactRequest with no separate property id argument.
 */
package sector.api

import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
import com.selvozo.data.dto.plannedinstallation.PropertyContactRequest
import com.selvozo.data.dto.plannedinstallation.TimeSlotBookRequest
import com.selvozo.data.dto.plannedinstallation.TimeSlotEntity
import com.selvozo.models.error.ApiError
import result.ApiResult

interface InstallationService {
    /**
     * The booking request goes alongside the property id, and success returns no payload.
     */
    suspend fun bookInstallation(
        propertyId: String, timeSlotBookRequest: TimeSlotBookRequest
    ): ApiResult<ApiError, Unit>

    suspend fun installationTimeSlots(propertyId: String): ApiResult<ApiError, List<TimeSlotEntity>>

    suspend fun propertyContacts(propertyId: String): ApiResult<ApiError, List<PropertyContactEntity>>

    suspend fun setPropertyContact(propertyContact: PropertyContactRequest): ApiResult<ApiError, Unit>
}
