/*
 * A one-argument callback whose behaviour depends on kind, with target and value cast to the types
 * each branch expects. Kind 0 handles an arming result for the arm dialog fragment, and any kind
 * other than 0 or 1 stores a KeyTagColor into a MutableState.
 */
package app.cameras

import androidx.compose.runtime.MutableState
import app.zalvivio.ArmingResult
import app.extensions.navigateDelayed
import com.selvozo.crow.home.products.cameras.CamerasArmDialogFragment
import com.selvozo.domain.keytags.model.KeyTagColor

class CamerasUiEventHandler(private val target: Any?, private val kind: Int) : ((Any?) -> Any?) {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val result = value as ArmingResult
                val fragment = target as CamerasArmDialogFragment
                // On success the feedback bubble is hidden and the fragment navigates, after a
                // delay, to the loading snapshot screen using its own camera and room arguments.
                if (result is ArmingResult.Success) {
                    fragment.viewModel.setFeedbackBubbleHidden(true)
                    fragment.navigateDelayed(
                        NavigateToLoadingSnapshotAction(
                            photoCameraId = fragment.args.photoCameraId,
                            roomName = fragment.args.roomName
                        )
                    )
                } else {
                    // Any result other than success sends a cancel result, passing true only for
                    // Cancelled.
                    fragment.sendCancelResult(result is ArmingResult.Cancelled)
                }
                Unit
            }
            1 -> {
                (target as List<*>)[(value as Number).toInt()]
                null
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<KeyTagColor>).value = value as KeyTagColor
                Unit
            }
        }
    }
}
