/*
 * A shared () -> Unit that does nothing when invoked, avoiding fresh lambdas.
 */
package app.locks.config

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // empty
    }
}
