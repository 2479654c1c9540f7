/*
 * Builds the planned-installation data for GetPlannedInstallationDataUseCase on its dispatcher. It
 * loads the panel, then that panel's property contacts, and returns the first failure unchanged.
 * It then combines both with the formatted booking and the login's booking flag. The date can be
 * changed only if the panel's own flag allows it and any booked start date parses and lies at
 * least two calendar days ahead.
 */
package app.planned.usecase

import app.datetime.DateFormatter
import logging.AppLogger
import result.ApiResult
import com.selvozo.models.error.ApiError
import com.selvozo.crow.planned.domain.model.PlannedInstallationDomainModel
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.withContext

suspend operator fun GetPlannedInstallationDataUseCase.invoke(): ApiResult<ApiError, PlannedInstallationDomainModel> = withContext(dispatcher) {
        // Get panel
        val panelResult = getPanelUseCase()
        // The panel is loaded first because its panelId is the key for the contacts request.
        val panel =
                when (panelResult) {
                    is ApiResult.Success -> panelResult.value
                    is ApiResult.Failure -> return@withContext panelResult
                }

        // Get property contacts
        val propertyContacts =
                when (val result =
                                getPropertyContactsUseCase(
                                        GetPropertyContactsUseCase.Params(
                                                panelId = panel.panelId
                                        )
                                )
                ) {
                    is ApiResult.Success -> result.value
                    is ApiResult.Failure -> return@withContext result
                }

        // A booked date can only be changed when it is at least two days ahead
        val canChangeIv = run {
            if (panel.bookedStartDate != null) {
                val parsedDate = try {
                    LocalDateTime.parse(panel.bookedStartDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                } catch (e: DateTimeParseException) {
                    AppLogger.d(e, "Error parsing legacy server timestamp: ${panel.bookedStartDate}")
                    // An unparsable date is only logged; the ?: then makes canChangeIv false
                    // without failing the whole result.
                    null
                } ?: return@run false
                // Only dates are compared, so time of day is ignored: if today is Monday, a
                // Wednesday booking gives 2, a Tuesday booking gives 1 and a past day gives a
                // negative number.
                val difference = ChronoUnit.DAYS.between(LocalDateTime.now().toLocalDate(), parsedDate.toLocalDate())
                if (difference < 2) {
                    return@run false
                }
            }
            // This is reached when there is no booked date, or when the booked date is at least
            // two days ahead.
            panel.canChangeInstallationDate
        }

        // time is empty only when both booked dates are null; when only one is set, formatTime is
        // still called with the null one.
        ApiResult.Success(
                PlannedInstallationDomainModel(
                        propertyContacts = propertyContacts,
                        isInstallationDateBooked = panel.bookedStartDate != null,
                        canChangeInstallationDate = canChangeIv,
                        date =
                                panel.bookedStartDate?.let {
                                    "${dates.formatWeekdayDate(it)}, "
                                }
                                        ?: "",
                        time =
                                if (panel.bookedStartDate == null && panel.bookedEndDate == null) ""
                                else
                                        "${DateFormatter.formatTime(panel.bookedStartDate)} - ${DateFormatter.formatTime(panel.bookedEndDate)}",
                        hasBookingFeature = login.hasBookingFeature()
                )
        )
    }
