/*
 * Does nothing when called; DialogData uses it as its default dismiss action.
 */
package app.temperaturealert.ui

internal object NoOpUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
