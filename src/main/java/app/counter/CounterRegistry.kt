/*
 * Contract for integer counters kept per string key, with removal and reset.
 */
package app.counter

interface CounterRegistry {
    fun increment(key: String)
    fun getCount(key: String): Int
    fun remove(key: String)
    fun clear()
}
