/*
 * A shared no-op callback: invoking it does nothing and returns Unit.
 */
package app.liveapp.screen

object EmptyUnitLambda : () -> Unit {
    override fun invoke() {}
}
