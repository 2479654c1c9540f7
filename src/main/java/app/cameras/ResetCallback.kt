/*
 * A zero-argument callback that ignores every call and returns straight away.
 */
package app.cameras

object ResetCallback: (() -> Unit) {
    override fun invoke() {
    }
}
