/*
 * Click handler for the off sound item. It hands SoundLevel.DISABLED to
 * SoundLevelMenu.applySoundLevel, which closes the menu and asks for an SMS code only when the
 * level would change.
 */
package app.locks.config

import androidx.compose.runtime.MutableState
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.models.SoundLevel

internal class SetOffSoundAction(
    private val expanded: MutableState<Boolean>,
    private val lockItemModel: LockItemModel,
    private val showSmsCodeDialog: (() -> Unit, (String) -> Unit) -> Unit,
    private val confirmAction: (SoundLevel, String) -> Unit,
) : () -> Unit {

    override fun invoke() {
        val level = SoundLevel.DISABLED
        SoundLevelMenu.applySoundLevel(lockItemModel, showSmsCodeDialog, expanded, confirmAction, level)
    }
}
