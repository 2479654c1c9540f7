package arming.pin

/**
 * One slot per PIN digit, in order; copy() shares the same list instance.
 */
data class PinState(val codes: List<Pin>)
