/*
 * Handles a chosen chime sound key. It stores the key on the view model, sends a PlayChime effect
 * only for a non-null key, and sets mutableIsSaving to whether the key differs from savedSoundKey.
 */
package app.ui2

import com.selvozo.crow.home.products.doorswindows.chime.ChimeEffect
import com.selvozo.crow.home.products.doorswindows.chime.ChimeViewModel
import kotlinx.coroutines.flow.update

class ChimeSoundKeyHandler(
    private val viewModel: ChimeViewModel,
) : (String?) -> Unit {

    override fun invoke(soundKey: String?) {
        viewModel.selectedSoundKey = soundKey
        when {
            soundKey != null -> {
                viewModel.effects.trySend(ChimeEffect.PlayChime(soundKey))
            }
        }
        viewModel.mutableIsSaving.update {
            viewModel.savedSoundKey != soundKey
        }
    }
}
