/*
 * Keeps every count in one shared in-memory map for the whole process; keys never incremented read
 * as 0.
 */
package app.counter

object CounterStore : CounterRegistry {
    private val counts = mutableMapOf<String, Int>()

    override fun increment(key: String) {
        counts[key] = (counts[key] ?: 0) + 1
    }

    override fun getCount(key: String) = counts[key] ?: 0
    override fun remove(key: String) { counts.remove(key) }
    override fun clear() { counts.clear() }
}
