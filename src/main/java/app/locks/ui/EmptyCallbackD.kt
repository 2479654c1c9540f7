/*
 * A no-op zero-argument callback; invoking it does nothing.
 */
package app.locks.ui

object EmptyCallbackD : Function0<Unit> {
    override fun invoke() {
    }
}
