/*
 * Does nothing when called; DialogData uses it as its default confirm action.
 */
package app.temperaturealert.ui

internal object NoOpUnitLambdaTwo : () -> Unit {
    override fun invoke() = Unit
}
