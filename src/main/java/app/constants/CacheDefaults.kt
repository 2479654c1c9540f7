/*
 * Holds a zero maximum-size constant and a private concurrent map.
 */
package app.constants

import java.util.concurrent.ConcurrentHashMap

object CacheDefaults {
    const val MAX_SIZE = 0

    private val cache = ConcurrentHashMap<Any, Any>()
}
