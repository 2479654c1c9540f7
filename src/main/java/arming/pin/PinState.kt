package arming.pin

/**
 * code is a mutable ArrayList, so copy() shares the same list instance.
 */
data class PinState(val code: ArrayList<PinEntry>)
