/*
 * Wraps a no-argument callback so that invoking this object runs it.
 */
package app.pincode.ui

class CancelEffect(
    private val onRetry: () -> Unit
) {
    operator fun invoke() {
        onRetry()
    }
}
