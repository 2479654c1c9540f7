/*
 * Picks a behaviour by mode and returns its result as Any. Mode 0 and any unlisted mode invoke a
 * stored callback. Mode 1 republishes the view model's cached cameras as a Success state. Mode 2
 * converts an IntState of seconds into a minute count.
 */
package app.automation.ui

import androidx.compose.runtime.IntState
import app.cameras.CamerasState
import app.cameras.CamerasViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AddRuleClickLambda(
    val target: Any?,
    val mode: Int,
) : () -> Any {

    /**
     * Single-callback constructor, used by SupportLevelContent, which always selects mode 0.
     */
    constructor(onLoaded: () -> Unit) : this(onLoaded, 0)

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                (target as () -> Unit).invoke()
                return Unit
            }
            1 -> {
                val viewModel = target as CamerasViewModel
                val cameras = viewModel.cameras
                // With no cached cameras, the state is left unchanged.
                if (cameras != null) {
                    viewModel.state.value = CamerasState.Success(cameras, false)
                }
                return Unit
            }
            2 -> {
                // Whole minutes of the stored seconds, rounded up by one
                val seconds = (target as IntState).intValue
                // For 90 seconds toLong gives 1 whole minute, so 2 is returned; 120 seconds gives
                // 3.
                return seconds.toDuration(DurationUnit.SECONDS).toLong(DurationUnit.MINUTES) + 1L
            }
            else -> {
                (target as () -> Unit).invoke()
                return Unit
            }
        }
    }
}
