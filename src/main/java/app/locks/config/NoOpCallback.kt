/*
 * A callback that does nothing, used for a dialog slot that needs no action.
 */
package app.locks.config

internal object NoOpCallback : () -> Unit {

    override fun invoke() = Unit

}
