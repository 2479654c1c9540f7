/*
 * A no-argument callback object whose invoke does nothing.
 */
package app.ui.compose

object EmptyAction : Function0<Unit> {
    override fun invoke(): Unit {
    }
}
