package app.locks.config

/**
 * Stateless no-argument callback. The single instance is reused by every caller.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
