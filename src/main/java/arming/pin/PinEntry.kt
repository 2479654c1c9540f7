/*
 * Digit pairs a slot index with a digit that may be null.
 */
package arming.pin

sealed class PinEntry {
    data class Digit(val index: Int, val digit: String?): PinEntry()
}
