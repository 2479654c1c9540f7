/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.magnets

object NoOpLambda : () -> Unit {
        override fun invoke() {}
    }
