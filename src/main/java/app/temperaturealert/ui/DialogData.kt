/*
 * Holds a dialog's text, visibility and callbacks; by default it is hidden and both callbacks do
 * nothing.
 */
package app.temperaturealert.ui

internal data class DialogData(
    val showDialog: Boolean = false,
    val dialogTitle: String = "",
    val dialogDescription: String? = null,
    val dialogDismissMessage: String? = null,
    val dialogConfirmMessage: String = "",
    val onDismiss: () -> Unit = NoOpUnitLambda,
    val onConfirm: () -> Unit = NoOpUnitLambdaTwo
)
