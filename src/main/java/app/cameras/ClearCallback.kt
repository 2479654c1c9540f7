/*
 * A zero-argument callback whose invoke does nothing when called.
 */
package app.cameras

object ClearCallback: (() -> Unit) {
    override fun invoke() {
    }
}
