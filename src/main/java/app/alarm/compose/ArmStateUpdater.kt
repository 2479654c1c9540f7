/*
 * Syncs the shared slider baseline with the model when invoked as a zero-argument callback.
 */
package app.alarm.compose

import X.q0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.selvozo.jupiter.models.PropertyPresentationModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Setzt den Slider zurück und übernimmt Offset und Zustand aus dem Modell.
 */
class ArmStateUpdater(
    val scope: Mf.c_2,
    val model: PropertyPresentationModel,
    val sliderState: q0_2<Animatable<Float, AnimationVector1D>>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        // launch returns at once, so currentOffset and currentState below are updated before the
        // animation to 0 finishes, and later slider jobs subtract from this new currentOffset.
        scope.launch(block = ResetSliderValueJob(sliderState))
        ArmStatusScreen.currentOffset = ArmStatusScreen.offsetOf(model.armState)
        ArmStatusScreen.currentState = model.armState
        return Unit
    }
}
