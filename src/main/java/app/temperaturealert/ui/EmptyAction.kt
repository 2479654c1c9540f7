/*
 * A no-argument action that does nothing; the preview passes it as ignoreDismiss.
 */
package app.temperaturealert.ui

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
