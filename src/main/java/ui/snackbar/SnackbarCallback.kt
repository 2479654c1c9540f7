/*
 * Callbacks for a snackbar appearing, being dismissed, or its action being tapped.
 */
package ui.snackbar

interface SnackbarCallback {
    fun onShown()
    fun onDismissed()
    fun onActionClicked()
}
