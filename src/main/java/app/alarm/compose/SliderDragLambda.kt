/*
 * Drag-start handler: it enables the slider, stores a start offset, disarms trackX and gives a
 * short vibration.
 */
package app.alarm.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

class SliderDragLambda(
    private val sliderState: SliderState,
    private val minXOffset: Int,
    private val animator: HapticFeedback,
    private val trackX: MutableState<Boolean>) {

    operator fun invoke(totalDragAmount: Offset) {
        sliderState.isEnabled.value = true
        val x = totalDragAmount.x
        val newOffset = x.toInt()
        // x is truncated, e.g. minXOffset 20 and x 35.6 give 55.
        sliderState.startOffset.value = minXOffset + newOffset
        // With trackX false, SliderDragEndLambda will not vibrate until a drag step is first seen
        // below the threshold.
        trackX.value = false
        animator.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }
}
