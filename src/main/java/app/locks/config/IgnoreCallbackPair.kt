/*
 * Two-function callback that invokes neither argument, matching the onDelete parameter shape.
 */
package app.locks.config

internal object IgnoreCallbackPair : (() -> Unit, (Any?) -> Unit) -> Unit {
    override fun invoke(p1: () -> Unit, p2: (Any?) -> Unit) {
        // ignore
    }
}
