package app.alarm.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import com.selvozo.jupiter.models.ArmViewState

/**
 * Moves the slider to the position that belongs to the given arm state.
 */
suspend fun ArmingSliderAnimation(
    armState: ArmViewState,
    sliderProgress: MutableState<Animatable<Float, AnimationVector1D>>
) = sliderProgress.value.snapTo(
    (ArmStatusScreen.totalThreshold - ArmStatusScreen.thresholdFor(armState)).toFloat()
)
