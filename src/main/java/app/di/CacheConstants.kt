/*
 * Defines two cache constants: a 3650-day duration and a ten-minute timeout in milliseconds.
 */
package app.di

import java.time.Duration
import java.util.concurrent.TimeUnit

object CacheConstants {
    val CACHE_DURATION: Pair<Long, TimeUnit> = 3650L to TimeUnit.DAYS
    val CACHE_TIMEOUT_MILLIS: Long = Duration.ofMinutes(10).toMillis()
}
