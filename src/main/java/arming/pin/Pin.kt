/*
 * Wraps a PIN code string that may be null, compared by value.
 */
package arming.pin

data class Pin(val code: String?)
