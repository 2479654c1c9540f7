/*
 * An empty zero-argument callback, and invoking it has no effect.
 */
package app.cameras

object DismissCallback: (() -> Unit) {
    override fun invoke() {
    }
}
