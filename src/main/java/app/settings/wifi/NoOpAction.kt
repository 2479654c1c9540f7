/*
 * A single shared function object that does nothing when invoked.
 */
package app.settings.wifi

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
