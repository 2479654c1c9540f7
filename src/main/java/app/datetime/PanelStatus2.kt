package app.datetime

import java.time.DateTimeException
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * The time zone a panel reports its times in: the device's own zone ([Default], for servers that
 * send no zone), a fixed UTC offset, or a named zone.
 */
sealed class PanelStatus2 : java.io.Serializable {

    /** The current date and time in this zone. */
    abstract fun now(): ZonedDateTime

    /** The given instant as a date and time in this zone. */
    abstract fun convert(instant: Instant): ZonedDateTime

    object Default : PanelStatus2() {
        override fun now(): ZonedDateTime = ZonedDateTime.now()
        override fun convert(instant: Instant): ZonedDateTime = instant.atZone(ZoneId.systemDefault())
        override fun toString() = "Default"
    }

    data class Offset(val offset: ZoneOffset) : PanelStatus2() {
        override fun now(): ZonedDateTime = ZonedDateTime.now(offset)
        override fun convert(instant: Instant): ZonedDateTime = instant.atZone(offset)
    }

    data class Zone(val zoneId: ZoneId) : PanelStatus2() {
        override fun now(): ZonedDateTime = ZonedDateTime.now(zoneId)
        override fun convert(instant: Instant): ZonedDateTime = instant.atZone(zoneId)
    }

    object Factory {
        /**
         * A zone name the device knows wins over the offset (it follows daylight saving); the
         * offset is in minutes, e.g. 120 for +02:00. Null when neither gives a zone.
         */
        fun create(offsetMinutes: Int?, zoneName: String?): PanelStatus2? {
            if (zoneName != null) {
                try {
                    return Zone(ZoneId.of(zoneName))
                } catch (ex: DateTimeException) {
                    // Unknown zone name: try the offset.
                }
            }
            return offsetMinutes?.let {
                try {
                    Offset(ZoneOffset.ofTotalSeconds(it * 60))
                } catch (ex: DateTimeException) {
                    null
                }
            }
        }
    }
}
