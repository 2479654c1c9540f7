/*
 * Extension functions turning domain models into presentation models. Time slot dates are read as
 * ISO local date-time strings and reformatted with the default locale, while the raw strings pass
 * through unchanged. Users map to a category only when owner or admin; other types give null. The
 * installation mapper reuses the user mapper for every contact.
 */
package com.selvozo.crow.planned.presentation.model

import logging.AppLogger
import com.selvozo.crow.planned.domain.model.PlannedInstallationDomainModel
import com.selvozo.crow.planned.domain.model.TimeSlotDomainModel
import com.selvozo.crow.planned.domain.model.user.UserDomainModel
import com.selvozo.models.people.UserType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

fun TimeSlotDomainModel.toPresentationModel(): TimeSlot {

    // Weekday abbreviation, day and full month name, spelled per the default locale.
    fun LocalDateTime.date(): String = DateTimeFormatter
        .ofPattern("EEE. d. MMMM", Locale.getDefault())
        .format(this)

    // Minutes are discarded, so 14:37 shows as 14:00.
    fun LocalDateTime.hour(): String = DateTimeFormatter
        .ofPattern("HH:00", Locale.getDefault())
        .format(this)

    // Only ISO local date-time text parses; other input is logged and yields null rather than
    // throwing.
    fun String.toDate(): LocalDateTime? = try {
        LocalDateTime.from(
            DateTimeFormatter.ISO_LOCAL_DATE_TIME.parse(this)
        )
    } catch (e: DateTimeParseException) {
        AppLogger.d(e, "Error parsing legacy server timestamp: $this")
        null
    }

    return TimeSlot(
        slotId = id,
        panelId = panelId,
        promBandField = promBandField,
        promTypeField = promTypeField,
        start = startDate,
        startPresentationDate = startDate?.toDate()?.date(),
        startPresentationHour = startDate?.toDate()?.hour(),
        endPresentationHour = endDate?.toDate()?.hour(),
        end = endDate,
        selected = false
    )
}

fun UserDomainModel.toPresentationModel(): UserPlannedInstallationModel =
    UserPlannedInstallationModel(
        userId = this.userId,
        selected = this.selected,
        fullName = this.fullName,
        userCategory = this.userType.toPresentation()
    )

fun UserType.toPresentation() = when (this) {
    UserType.Owner -> UserCategory.OWNER
    UserType.Admin -> UserCategory.ADMINISTRATOR
    else -> null
}

fun PlannedInstallationDomainModel.toPresentationModel(customerServiceNumber: String): PlannedInstallationModel =
    PlannedInstallationModel(
        ownerName = this.propertyContacts.firstOrNull { it.userType == UserType.Owner }?.fullName ?: "",
        availableUsers = this.propertyContacts.map { it.toPresentationModel() },
        isBooked = this.isInstallationDateBooked,
        canChangeInstallation = this.canChangeInstallationDate,
        bookedDate = this.date,
        bookedTime = this.time,
        customerServiceNumber = customerServiceNumber,
        changeInstallationAvailable = hasBookingFeature
    )
