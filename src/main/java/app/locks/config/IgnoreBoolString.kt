/*
 * Do-nothing (Boolean, String) callback, used where a toggle handler is required.
 */
package app.locks.config

internal object IgnoreBoolString : (Boolean, String) -> Unit {
    override fun invoke(p1: Boolean, p2: String) {
        // ignore
    }
}
