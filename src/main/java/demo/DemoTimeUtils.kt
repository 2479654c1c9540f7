package demo

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Times of demo mode, written as the backend writes them ("yyyy-MM-dd'T'HH:mm:ss", UTC), so that
 * the demo's times sort and read like the backend's.
 */
object DemoTimeUtils {
    private val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.US)

    /** The demo panel's time zone: the phone's. */
    val zoneId: ZoneId = ZoneId.systemDefault()

    /** The panel zone's offset from UTC now, in minutes. */
    val offsetMinutes: Int
        get() = zoneId.rules.getOffset(java.time.Instant.now()).totalSeconds / 60

    /** The time daysAgo days before today at hour:minute. */
    fun formatOffsetTime(daysAgo: Int, hour: Int, minute: Int): String =
        LocalDate.now(ZoneOffset.UTC).minusDays(daysAgo.toLong()).atTime(hour, minute).format(format)

    /** The time now. */
    fun formatUtcNowMinus(): String = LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(format)

    /** Now, in the panel's local time and in UTC. */
    fun currentTimeStamps(): TimeStamps = TimeStamps(
        localTime = LocalDateTime.now(zoneId).withNano(0).format(format),
        utcTime = formatUtcNowMinus()
    )

    data class TimeStamps(val localTime: String, val utcTime: String)
}
