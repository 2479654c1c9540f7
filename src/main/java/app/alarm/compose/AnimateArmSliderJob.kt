package app.alarm.compose

import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.selvozo.jupiter.models.ArmViewState
import kotlinx.coroutines.CoroutineScope

/**
 * Setzt den Slider ohne Animation auf die Position des Zustands.
 *
 * @param label Zielzustand
 * @param armState Zustand mit dem Animatable des Sliders
 */
class AnimateArmSliderJob(val label: ArmViewState, val armState: MutableState<Animatable<Float, AnimationVector1D>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val animatable = armState.value
        // This snaps without animating. For example, currentOffset 300 and offsetOf(label) 120
        // give 180. A label at the current offset gives 0.
        animatable.snapTo(ArmStatusScreen.currentOffset.toFloat() - ArmStatusScreen.offsetOf(label))
    }
}
