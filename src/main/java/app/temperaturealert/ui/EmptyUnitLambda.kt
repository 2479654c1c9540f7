/*
 * A no-argument function object whose call does nothing and returns Unit.
 */
package app.temperaturealert.ui

internal object EmptyUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
