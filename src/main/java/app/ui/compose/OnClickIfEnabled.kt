/*
 * Runs onClick only when enabled; a null handler is skipped.
 */
package app.ui.compose

fun OnClickIfEnabled(enabled: Boolean, onClick: (() -> Unit)?) {
    if (enabled) {
        onClick?.invoke()
    }
}
