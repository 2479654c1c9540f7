/*
 * Handles the autolock switch. It writes the new position into enable at once, then opens the SMS
 * code dialog with two actions: one resets enable to the model's autolock value, and the other
 * sends the new value together with the code.
 */
package app.locks.config

import androidx.compose.runtime.MutableState
import com.selvozo.crow.locks.domain.model.LockItemModel

internal class SoundToggleHandler(
    private val enable: MutableState<Boolean>,
    private val lockItemModel: LockItemModel,
    private val showSmsCodeDialog: (() -> Unit, (String) -> Unit) -> Unit,
    private val onAutolockChange: (Boolean, String) -> Unit,
) : (Boolean) -> Unit {

    override fun invoke(checked: Boolean) {
        enable.value = checked
        showSmsCodeDialog(
            LockSettingsAction(0, lockItemModel, enable),
            SmsConfirmAction(onAutolockChange, checked)
        )
    }
}
