/*
 * Shared no-op callback, which VideoComposables passes as the first VideoScreen argument.
 */
package app.video.screens

internal object EmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
