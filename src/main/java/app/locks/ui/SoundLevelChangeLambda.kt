/*
 * A sound-level callback that updates the selected lock's settings with the new level and the SMS
 * code.
 */
package app.locks.ui

import androidx.compose.runtime.MutableState
import com.selvozo.crow.locks.domain.model.LockItemModel
import com.selvozo.crow.home.products.locks.LocksViewModel
import com.selvozo.models.SoundLevel

internal class SoundLevelChangeLambda(
    private val lockState: MutableState<LockItemModel?>,
    private val viewModel: LocksViewModel
) : (
    SoundLevel,
    String // smsCode
) -> Unit {
    override fun invoke(newSoundLevel: SoundLevel, smsCode: String) {
        // With no selected lock the call is dropped.
        val lockItem = lockState.value ?: return
        // Choosing the level already set sends no update; for example, LOW to LOW does nothing.
        if (newSoundLevel != lockItem.soundLevel) {
            viewModel.updateDoorLockSettings(
                lockItem,
                lockItem.copy(soundLevel = newSoundLevel),
                smsCode
            )
        }
    }
}
