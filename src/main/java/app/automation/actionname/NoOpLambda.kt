/*
 * Function object that does nothing when invoked, usable wherever a () -> Unit callback is
 * required.
 */
package app.automation.actionname

object NoOpLambda : () -> Unit {
    override fun invoke() = Unit
}
