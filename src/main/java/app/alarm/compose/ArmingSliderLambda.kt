/*
 * Holds the arguments for one ArmToggleButton call so it can be run later with a Composer;
 * invoking it forwards the captured values in constructor order.
 */
package app.alarm.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.models.ArmViewState

class ArmingSliderLambda(
    private val value: Int,
    private val size: ArmViewState,
    private val fraction: Int,
    private val context: Modifier,
    private val density: Modifier,
    private val noContent: (Int) -> Unit,
    private val duration: ToggleDuration,
    private val source: ToggleSource,
    private val scale: () -> Boolean,
    private val end: Int) {

    operator fun invoke(composer: Composer, changed: Int) {
        // context and density are both Modifiers and go in that order. The last argument is end
        // with its lowest bit set, e.g. end = 6 gives 7 and end = 7 stays 7.
        ArmToggleButton(
            (value),
            size,
            (fraction),
            context,
            density,
            noContent,
            duration,
            source,
            scale,
            composer,
            A0.e_2.o(end or 1)
        )
    }
}
