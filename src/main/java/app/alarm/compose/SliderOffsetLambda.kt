/*
 * Computes the slider's horizontal offset; y is always 0.
 */
package app.alarm.compose

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class SliderOffsetLambda(
    private val sliderState: SliderState,
    private val minXOffset: Int,
    private val maxXOffset: Int,
    private val density: Int) {

    operator fun invoke(density: Density): IntOffset {
        // The Density parameter shadows the field, so this.density selects the Int used while the
        // slider is disabled.
        var xOffset: Int = this.density
        if (sliderState.isEnabled.value) {
            xOffset = sliderState.scroll.value
            // Clamps scroll to [minXOffset, maxXOffset], e.g. with 0 and 300, 350 gives 300 and
            // -10 gives 0; if minXOffset exceeds maxXOffset the result is maxXOffset.
            if (xOffset < minXOffset) xOffset = minXOffset
            if (xOffset > maxXOffset) xOffset = maxXOffset
        }
        return IntOffset(
            x = xOffset,
            y = 0
        )
    }
}
