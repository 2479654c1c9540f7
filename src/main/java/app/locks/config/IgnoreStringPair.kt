/*
 * Do-nothing (String, String) callback, matching the settings-changed handler's shape.
 */
package app.locks.config

internal object IgnoreStringPair : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        // ignore
    }
}
