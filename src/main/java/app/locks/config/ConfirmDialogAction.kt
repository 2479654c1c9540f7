/*
 * Runs as a keyboard action. When editing is allowed, it opens the SMS code dialog, and the
 * dialog's code callback passes the current text of smsCodeState and the entered code to
 * onConfirm. Focus is cleared whether or not the dialog opened.
 */
package app.locks.config

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

internal class ConfirmDialogAction(
    private val showDialog: (() -> Unit, (String) -> Unit) -> Unit,
    private val focusManager: FocusManager,
    private val canEdit: State<Boolean>,
    private val onConfirm: (String, String) -> Unit,
    private val smsCodeState: MutableState<String>,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        if (canEdit.value) {
            @Suppress("UNCHECKED_CAST")
            showDialog(NoOpCallback, SmsCodeHandler(onConfirm, smsCodeState) as (String) -> Unit)
        }
        focusManager.clearFocus(false)
    }

}
