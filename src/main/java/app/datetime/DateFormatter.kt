package app.datetime

import app.locale.LocaleHolder
import logging.AppLogger
import app.text.StringCapitalizer
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date/time formatter.
 *
 * This is not super-optimised. If performance is needed, cache generated DateFormat instances
 * inside as they're pretty costly to instantiate.
 *
 * **TIMEZONE NOTE**: This class ONLY deals with local device timezone, i.e. no support for
 * [PanelTime] data.
 */
class DateFormatter {

    /**
     * The first locale in the list decides every language-dependent pattern below.
     */
    val locale = LocaleHolder.instance.localeList().get(0)
    val today: String

    val yesterday: String

    /**
     * today and yesterday are fixed as "yyyy-MM-dd" strings when the instance is built. isToday
     * compares against them, so an instance does not follow the clock past midnight.
     */
    init {
        val cal = Calendar.getInstance()
        cal.time = cal.time
        today = formatDate(cal.time)
        // Calendar.add rolls month and year, so on the first of a month yesterday is the last day
        // of the previous month.
        cal.add(Calendar.DATE, -1)
        yesterday = formatDate(cal.time)
    }

    /** Returns "dd MMMM", e.g. "10 December" (10th of December). */
    fun formatLongDate(s: String?): String {
        return when (locale.language) {
            "en", "sv" -> formatWithPattern(s, "dd MMMM")
            else -> formatWithPattern(s, "dd. MMMM")
        }
    }

    /** Returns "dd MMM yyyy", e.g. "10 Dec 2014" (10th of December). */
    fun formatShortDate(s: String?): String {
        return when (locale.language) {
            "en", "sv" -> formatWithPattern(s, "dd MMM yyyy")
            else -> formatWithPattern(s, "dd.MMM yyyy")
        }
    }

    fun formatWithPattern(s: String?, template: String?): String {
        // Only the first two letters of the language code are used. "no" is replaced by "nb" when
        // building the formatting locale.
        val languageCode = locale.language.substring(0, 2)
        // This local value shadows the locale property for the formatter only.
        val locale = if (languageCode == "no") Locale("nb") else Locale(languageCode)
        return SimpleDateFormat(template, locale).format(DateParser.parseTimestamp(s))
    }

    /**
     * Compares calendar dates in the device time zone. A null or unparsable input parses as now
     * and so counts as today.
     */
    fun isToday(s: String?): Boolean {
        return formatDate(DateParser.parseTimestamp(s)) == today
    }

    /** Format as "Friday 12 November 2021". */
    fun formatWeekdayDate(s: String?): String {
        return when (locale.language) {
            "en", "sv" -> StringCapitalizer.capitalize(formatWithPattern(s, "EEEE dd MMMM yyyy"))
            else -> StringCapitalizer.capitalize(formatWithPattern(s, "EEEE dd. MMMM yyyy"))
        }
    }

    /**
     * Format appropriate string representation with today converted to time.
     */
    fun formatSmart(s: String?): String {
        // Entries from today show only the clock time; older ones add day and month.
        return if (isToday(s)) {
            formatTime(s)
        } else when (locale.language) {
            "en" -> formatWithPattern(s, "dd MMM HH:mm")
            "fi" -> formatWithPattern(s, "dd.MM HH:mm")
            "sv" -> formatWithPattern(s, "dd MMM HH:mm")
            else -> formatWithPattern(s, "dd.MMM HH:mm")
        }
    }

    companion object {
        /** Formats a date as "yyyy-MM-dd", e.g. "2014-12-10". */
        fun formatDate(date: Date?): String {
            // Locale.US keeps the output independent of the device locale, which the today and
            // yesterday string comparisons rely on.
            return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
        }

        /** Returns "HH:mm", e.g. "08:15". */
        fun formatTime(s: String?): String {
            return SimpleDateFormat("HH:mm", Locale.US).format(DateParser.parseTimestamp(s))
        }
    }

    /** Utility to parse panel date/time. */
    object DateParser {
        /** Parses a standard server timestamp, e.g. "2012-12-12T12:12:17".
         *
         *  Returns the current date if the input is null or the parsing fails.
         *  If you need to make sure that the date is parsable call
         *  `SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse()` directly.
         */
        fun parseTimestamp(s: String?): Date {
            var date: Date? = null
            // DateFormat.parse(String) does not require the whole text to be consumed, so trailing
            // characters after the seconds are ignored.
            if (s != null) {
                try {
                    date =
                        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(
                            s
                        )
                } catch (e: ParseException) {
                    AppLogger.d(e, "Failed to parse date: $s")
                    // A failure is logged and replaced by the current time, so callers cannot tell
                    // bad input from a real "now".
                    date = Date()
                }
            }
            return if (date == null) Date() else date
        }
    }
}
