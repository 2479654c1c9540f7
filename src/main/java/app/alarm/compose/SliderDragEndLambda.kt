/*
 * Drag handler that moves the slider by each horizontal step and gives one long-press vibration
 * per threshold crossing, using trackX as a re-arm flag.
 */
package app.alarm.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange

class SliderDragEndLambda(
    private val sliderState: SliderState,
    private val crossedThreshold: () -> Boolean,
    private val animator: HapticFeedback,
    private val trackX: MutableState<Boolean>) {

    operator fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        // x is truncated toward zero, e.g. scroll 100 plus 12.7 gives 112, and 100 plus -3.9 gives
        // 97.
        val newOffset = sliderState.scroll.value + dragAmount.x.toInt()
        sliderState.scroll.value = newOffset
        // vibrate once each time the threshold is reached
        if (trackX.value) {
            if (crossedThreshold()) {
                trackX.value = false
                animator.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        } else if (!crossedThreshold()) {
            trackX.value = true
        }
    }
}
