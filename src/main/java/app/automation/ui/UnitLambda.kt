/*
 * Shared no-op callback; as a data object it has a single instance.
 */
package app.automation.ui

data object UnitLambda : () -> Unit {

    override fun invoke() {
        // No-op.
    }
}
