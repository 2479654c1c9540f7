/*
 * A do-nothing callback for slots that require a () -> Unit.
 */
package app.automation.dialog

object EmptyAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
