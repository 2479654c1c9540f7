package app.locks.config

/**
 * Does nothing when invoked. It is a shared, stateless single instance.
 */
internal object NoOpDismiss : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
