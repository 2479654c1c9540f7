package app.photo.ui

/**
 * Stateless shared callback for APIs that require a () -> Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
