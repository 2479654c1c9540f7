/*
 * Singleton action that does nothing, passed where a callback is required but no response is
 * wanted.
 */
package app.cameras.refresh

internal object NoOpAction: () -> Unit {
    override fun invoke() {
    }
}
