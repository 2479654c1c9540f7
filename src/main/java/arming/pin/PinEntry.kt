package arming.pin

sealed class PinEntry {
    /**
     * digit is nullable, so an entry can carry an index without a digit.
     */
    data class Code(val index: Int, val digit: String?): PinEntry()
}
