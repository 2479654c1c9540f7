/*
 * Contract for a counted, timestamped session that can be reset, flushed and closed.
 */
package feedback2

interface Session {

    fun timestamp(): Long
    fun count(): Int
    fun reset()
    fun flush()
    fun close()
}
