/*
 * A no-argument action whose call does nothing and returns Unit.
 */
package app.temperaturealert.ui

internal object UnitAction : () -> Unit {
    override fun invoke() = Unit
}
