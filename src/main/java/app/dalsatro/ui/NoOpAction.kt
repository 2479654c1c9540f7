/*
 * Zero-argument callback that does nothing when invoked.
 */
package app.dalsatro.ui

object NoOpAction : Function0<Unit> {
    override fun invoke() {
    }

}
