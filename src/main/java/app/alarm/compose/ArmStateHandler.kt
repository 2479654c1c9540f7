/*
 * Reacts to a chosen arm state in a fixed order. It first plays a long-press haptic pulse, then
 * reports the state through stateCallback, then snaps the slider to that state's position in a
 * coroutine on the given scope.
 */
package app.alarm.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.selvozo.jupiter.models.ArmViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ArmStateHandler(
    private val hapticFeedback: HapticFeedback,
    private val stateCallback: (ArmViewState) -> Unit,
    private val scope: CoroutineScope,
    private val sliderProgress: MutableState<Animatable<Float, AnimationVector1D>>
) : Function1<ArmViewState, Unit> {
    override fun invoke(armState: ArmViewState) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        stateCallback(armState)
        // ArmingSliderAnimation suspends because it calls snapTo, so it runs in a launched
        // coroutine. As a result, invoke returns before the slider has moved.
        scope.launch {
            ArmingSliderAnimation(armState, sliderProgress)
        }
    }
}
