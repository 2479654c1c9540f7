/*
 * Holds the widget's view of one smart plug, built from a Smartplug by from. It is then replaced
 * through copy-based update methods that return new items. A device-local timestamp lives in
 * lastChanged and a UTC one in lastChangedUtc: from puts the source timestamp into one of them,
 * and updateStatus fills both.
 */
package com.selvozo.data.model

import com.squareup.moshi.JsonClass
import com.selvozo.models.Smartplug
import com.selvozo.models.SmartplugStatus
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

@JsonClass(generateAdapter = true)
data class WidgetSmartplugItem(
    var id: String?,
    var label: String?,
    var panelId: String?,
    var smartplugStatus: SmartplugStatus?,
    var lastChanged: String?,
    val lastChangedUtc: String?,
    val isLoading: Boolean,
    val errorMessageKey: String?
) {

    /**
     * Setting an error also clears isLoading, and passing null clears the error in the same way.
     */
    fun updateErrorMessage(errorMessage: String?): WidgetSmartplugItem {
        return copy(
            isLoading = false,
            errorMessageKey = errorMessage
        )
    }

    fun updateIsLoading(isLoading: Boolean): WidgetSmartplugItem {
        return copy(
            isLoading = isLoading,
        )
    }

    /**
     * Returns a copy with the new status, both timestamps reformatted from the given values, and
     * isLoading cleared.
     */
    fun updateStatus(
        smartplugStatus: SmartplugStatus,
        deviceTimeStamp: LocalDateTime,
        offsetTimeStamp: OffsetDateTime
    ): WidgetSmartplugItem {
        return copy(
            smartplugStatus = smartplugStatus,
            lastChanged = deviceTimeStamp.format(
            DateTimeFormatter.ISO_LOCAL_DATE_TIME
        ),
            lastChangedUtc = offsetTimeStamp.atZoneSameInstant(ZoneId.of("UTC"))
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
            isLoading = false
        )
    }

    companion object {
        fun from(smartplug: Smartplug): WidgetSmartplugItem {
            // A timestamp that carries an offset goes to lastChangedUtc, any other one to lastChanged
            val isUtcTimestamp = smartplug.lastChanged?.let { timeStampString ->
                try {
                    // A null lastChanged skips the parse and counts as local. A string that
                    // carries an offset is stored unchanged even when that offset is not UTC. Only
                    // DateTimeParseException is caught.
                    val timeStamp = OffsetDateTime.parse(timeStampString)
                    timeStamp.offset
                } catch (ex: DateTimeParseException) {
                    null
                }
            } != null

            return WidgetSmartplugItem(
                smartplug.id,
                smartplug.label,
                smartplug.panelId,
                smartplug.smartplugStatus,
                if (isUtcTimestamp) null else smartplug.lastChanged,
                if (isUtcTimestamp) smartplug.lastChanged else null,
                false,
                null
            )
        }
    }
}
