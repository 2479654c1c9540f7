/*
 * Holds whether a snackbar should appear and whether it reports failure.
 */
package app.snapshot

data class ToastState(val showToast: Boolean, val negative: Boolean)
