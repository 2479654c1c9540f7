/*
 * Builds the three items of the sound level dropdown and holds the logic they share. Each item's
 * click handler gets the menu's expanded state, the lock model, the dialog opener and the confirm
 * callback. The low and off handlers call applySoundLevel with their own level. applySoundLevel
 * closes the menu first and asks for an SMS code only when the level actually changes. The chosen
 * level is fixed into the code callback, so confirming reports both the level and the code.
 */
package app.locks.config

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.locks.common.SetHighSoundAction
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.SoundLevel

internal object SoundLevelMenu {

    @Composable
    fun ColumnScope.SoundLevelMenuContent(
        expanded: MutableState<Boolean>,
        lockItemModel: LockItemModel,
        showSmsCodeDialog: (() -> Unit, (String) -> Unit) -> Unit,
        confirmAction: (SoundLevel, String) -> Unit,
    ) {
        // These locals only rename the parameters, so all three items share the same state and
        // callbacks.
        val onSoundRequest = confirmAction
        val pendingState = expanded
        val showSmsCodeDialog2 = showSmsCodeDialog
        DropdownMenuItem(
            text = LockConfigComposables.highSoundText,
            onClick = SetHighSoundAction(pendingState, lockItemModel, showSmsCodeDialog2, onSoundRequest),
            modifier = Modifier.testTag("Lock.Sound.Volume.High"),
            leadingIcon = LockConfigComposables.highSoundIcon
        )
        DropdownMenuItem(
            text = LockConfigComposables.lowSoundText,
            onClick = SetLowSoundAction(
                expanded = pendingState,
                lockItemModel = lockItemModel,
                showSmsCodeDialog = showSmsCodeDialog2,
                confirmSound = onSoundRequest
            ),
            modifier = Modifier.testTag("Lock.Sound.Volume.Low"),
            leadingIcon = LockConfigComposables.lowSoundIcon
        )
        DropdownMenuItem(
            text = LockConfigComposables.offSoundText,
            onClick = SetOffSoundAction(
                expanded = pendingState,
                lockItemModel = lockItemModel,
                showSmsCodeDialog = showSmsCodeDialog2,
                confirmAction = onSoundRequest
            ),
            modifier = Modifier.testTag("Lock.Sound.Volume.Off"),
            leadingIcon = LockConfigComposables.offSoundIcon
        )
    }

    fun applySoundLevel(
        model: LockItemModel,
        showSmsDialog: (() -> Unit, (String) -> Unit) -> Unit,
        expanded: MutableState<Boolean>,
        onSoundRequest: (SoundLevel, String) -> Unit,
        pendingSoundLevel: SoundLevel,
    ) {
        // The menu closes on every click, even when the level stays the same. For example, picking
        // LOW while the lock is already LOW only closes the menu, while picking LOW from HIGH
        // opens the SMS code dialog.
        expanded.value = false
        if (pendingSoundLevel != model.soundLevel) {
            showSmsDialog(
                ReturnUnitAction,
                SoundLevelConfirmAction(onSoundRequest, pendingSoundLevel)
            )
        }
    }
}
