/*
 * Answers the installation calls for a demo property from two in-memory maps keyed by property id.
 * Bookings and contact choices therefore last only as long as this instance, and every call
 * returns a success.
 */
package helpers

import com.selvozo.data.dto.plannedinstallation.PropertyContactEntity
import com.selvozo.data.dto.plannedinstallation.PropertyContactRequest
import com.selvozo.data.dto.plannedinstallation.TimeSlotBookRequest
import com.selvozo.data.dto.plannedinstallation.TimeSlotEntity
import com.selvozo.models.error.ApiError
import result.ApiResult
import sector.api.InstallationService
import java.time.LocalDate
import java.time.LocalTime

/**
 * The demo property's planned installation, kept in memory: the next days' morning time slots,
 * the slot booked and the property's chosen contact. [kind] told apart the demo classes that the
 * shrinker merged into one.
 */
class DemoPlannedInstallation(private val kind: Int) : InstallationService {

    /**
     * Maps a property id to the id of its booked slot. A new booking replaces the old one.
     */
    private val bookedSlots = mutableMapOf<String, String>()
    private val propertyContactIds = mutableMapOf<String, String>()

    override suspend fun bookInstallation(propertyId: String, timeSlotBookRequest: TimeSlotBookRequest): ApiResult<ApiError, Unit> {
        bookedSlots[propertyId] = timeSlotBookRequest.id
        return ApiResult.Success(Unit)
    }

    override suspend fun installationTimeSlots(propertyId: String): ApiResult<ApiError, List<TimeSlotEntity>> {
        val today = LocalDate.now()
        // For property p, the slots cover the next five days after today, each from 08:00 to
        // 12:00, with the id "p-date". A booked id matching one of these days leaves four slots.
        val slots = (1L..SLOT_DAYS).map { day ->
            val date = today.plusDays(day)
            TimeSlotEntity(
                id = "$propertyId-$date",
                startDate = date.atTime(LocalTime.of(8, 0)).toString(),
                endDate = date.atTime(LocalTime.of(12, 0)).toString(),
            )
        }.filter { it.id != bookedSlots[propertyId] }
        return ApiResult.Success(slots)
    }

    override suspend fun propertyContacts(propertyId: String): ApiResult<ApiError, List<PropertyContactEntity>> {
        val contactId = propertyContactIds[propertyId]
        // The list is either empty or holds the one contact last set, marked as the property
        // contact.
        return ApiResult.Success(listOfNotNull(contactId?.let { PropertyContactEntity(id = it, isPropertyContact = true) }))
    }

    override suspend fun setPropertyContact(propertyContact: PropertyContactRequest): ApiResult<ApiError, Unit> {
        // Setting a contact again overwrites the old one, so only one contact per property is
        // kept.
        propertyContactIds[propertyContact.propertyId] = propertyContact.contactId
        return ApiResult.Success(Unit)
    }

    private companion object {
        const val SLOT_DAYS = 5L
    }
}
