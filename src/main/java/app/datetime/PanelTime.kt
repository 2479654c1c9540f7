package app.datetime

import logging.AppLogger
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME
import java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor
import java.util.Locale

/**
 * A "panel time", contains date time in an associated [PanelStatus2].
 */
class PanelTime internal constructor(val dateTime: LocalDateTime, val panelTimeZone: PanelStatus2) {

    /**
     * Holds the calendar date only, so date comparisons ignore hour and minute.
     */
    val date: LocalDate = dateTime.toLocalDate()

    /** Formats date to "dd MMMM" for English and Swedish or "dd. MMMM" for other languages.
     * e.g. "15. marraskuuta".
     */
    fun formatDayMonthLong(locale: Locale): String {
        return if (locale.language == "sv" || locale.language == "en") {
            date.format(DateTimeFormatter.ofPattern(LONG_DATE_FORMAT_ENGLISH, locale))
        } else {
            date.format(DateTimeFormatter.ofPattern(LONG_DATE_FORMAT_OTHER, locale))
        }
    }

    /** Formats date to "dd MMM" for English and Swedish or "dd. MMM" for other languages. */
    fun formatDayMonthShort(locale: Locale): String {
        val formatString =
            if (locale.language == "sv" || locale.language == "en") {
                SHORT_DATE_FORMAT_ENGLISH
            } else {
                SHORT_DATE_FORMAT_OTHER
            }

        return date.format(DateTimeFormatter.ofPattern(formatString, locale))
    }

    /** Format clock time. */
    fun formatClock(): String {
        // HH is 24-hour, e.g. "13:45".
        return dateTime.format(DateTimeFormatter.ofPattern(CLOCK_TIME_FORMAT))
    }

    /**
     * A null other gives false, since date is never null.
     */
    fun isSameDate(other: PanelTime?) = date == other?.date

    /**
     * Compares only to the minute; seconds are ignored. other!! runs only after isSameDate
     * succeeded, which implies other is non-null.
     */
    fun isSameTime(other: PanelTime?) =
        isSameDate(other) &&
            dateTime.hour == other!!.dateTime.hour &&
            dateTime.minute == other.dateTime.minute

    /**
     * Returns true if this [PanelTime] represents the current date in its [PanelStatus2].
     */
    fun isToday(): Boolean {
        // "Today" is evaluated in the panel's zone, not the device's, so the panel's today may be
        // a different date on the device.
        val now: ZonedDateTime = panelTimeZone.now()
        val today = now.toLocalDate()
        return date == today
    }

    /**
     * Returns true if this [PanelTime] represents "yesterday" (current date minus one) in its
     * [PanelStatus2].
     */
    fun isYesterday(): Boolean {
        val now: ZonedDateTime = panelTimeZone.now()
        // minusDays handles month and year boundaries.
        val yesterday = now.toLocalDate().minusDays(1)
        return date == yesterday
    }

    /**
     * The same local date-time in different panel zones is not equal. hashCode combines the same
     * two fields, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PanelTime) return false

        if (dateTime != other.dateTime) {
            return false
        }

        if (panelTimeZone != other.panelTimeZone) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = dateTime.hashCode()
        result = 31 * result + panelTimeZone.hashCode()
        return result
    }

    override fun toString(): String {
        return "PanelTime(localDateTime=$dateTime, panelTimeZone=$panelTimeZone)"
    }

    object PanelTimeFactory {

        /**
         * Parses local date time string with panel time zone into [PanelTime] for panel.
         */
        fun parse(timeStamp: String, panelTimeZone: PanelStatus2): PanelTime? {
            // Both branches yield null on a parse failure after logging it. The Default branch
            // rejects a timestamp carrying an offset, because the local ISO format must consume
            // the whole text.
            val dateTime = when (panelTimeZone) {
                is PanelStatus2.Default -> {
                    // Don't attempt to parse time zone info, parse as-is
                    var temporal: TemporalAccessor? = null
                    try {
                        temporal = ISO_LOCAL_DATE_TIME.parse(timeStamp)
                    } catch (ex: DateTimeParseException) {
                        AppLogger.d(ex, "Error parsing legacy server timestamp: $timeStamp")
                    }

                    temporal?.let { LocalDateTime.from(it) }
                }

                is PanelStatus2.Offset,
                is PanelStatus2.Zone -> {
                    // Parse time zone info, then convert to panel time
                    var zonedTime: ZonedDateTime? = null
                    try {
                        // Requires an offset such as +02:00. The instant is then moved into the
                        // panel zone, so 10:00+02:00 for a panel at +01:00 becomes 09:00 local.
                        val temporal: TemporalAccessor? = ISO_OFFSET_DATE_TIME.parse(timeStamp)
                        zonedTime = temporal?.let { ZonedDateTime.from(it) }
                    } catch (ex: DateTimeParseException) {
                        AppLogger.d(ex, "Error parsing server timestamp: $timeStamp")
                    }
                    // Convert offset to panel zone
                    zonedTime?.toInstant()?.let { instant ->
                        val zdt = panelTimeZone.convert(instant)
                        LocalDateTime.from(zdt)
                    }
                }
            }

            // Null when either branch failed to parse.
            return dateTime?.let { PanelTime(it, panelTimeZone) }
        }

        fun parseFirstAvailable(
            serverTimeZoneOffset: String?,
            serverTimeZoneOffsetVersion: Int?,
            serverFallbackTime: String?,
            serverTimeZone: String?
        ): PanelTime? {
            // The offset timestamp is used only with a version or a zone. If Factory.create
            // returns null, the result is null and the fallback time is not tried.
            return if (serverTimeZoneOffset != null &&
                (serverTimeZoneOffsetVersion != null || serverTimeZone != null)
            ) {
                val offset =
                    PanelStatus2.Factory.create(serverTimeZoneOffsetVersion, serverTimeZone)
                offset?.let { parse(serverTimeZoneOffset, it) }
            } else {
                // The fallback is parsed without zone information; a null fallback gives null.
                serverFallbackTime?.let { parse(it, PanelStatus2.Default) }
            }
        }
    }

    companion object {

        // e.g. "15 Dec" or "15. Dec".
        private const val SHORT_DATE_FORMAT_ENGLISH = "dd MMM"
        /**
         * The non-English patterns put a dot after the day, e.g. "15. Dec".
         */
        private const val SHORT_DATE_FORMAT_OTHER = "dd. MMM"

        // e.g. "15 December" or "15. December".
        private const val LONG_DATE_FORMAT_ENGLISH = "dd MMMM"
        private const val LONG_DATE_FORMAT_OTHER = "dd. MMMM"

        // e.g. "13:45"
        private const val CLOCK_TIME_FORMAT = "HH:mm"
    }
}
