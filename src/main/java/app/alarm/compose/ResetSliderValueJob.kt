/*
 * Coroutine body that ArmStateUpdater launches each time it applies the model's state.
 */
package app.alarm.compose

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * Animiert den Wert des Sliders auf 0.
 */
class ResetSliderValueJob(val sliderState: MutableState<Animatable<Float, AnimationVector1D>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = sliderState.value
        // animateTo suspends until the animation ends, and a later animation or snapTo on the same
        // Animatable cancels it.
        animatable.animateTo(0f)
    }
}
