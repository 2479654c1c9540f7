/*
 * Click handler for the full arm icon. Each call hands ArmStatusScreen.sendSessionEvent the
 * current arm state, the model's loading flag, ARMED_TOTAL as the requested state, and a new
 * ArmStateHandler. That handler carries the haptics, state callback, scope and slider state given
 * to this instance.
 */
package app.alarm.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.PropertyPresentationModel
import kotlinx.coroutines.CoroutineScope

class ArmButtonClick(
    private val propertyPresentationModel: PropertyPresentationModel,
    private val hapticFeedback: HapticFeedback,
    private val stateCallback: (ArmViewState) -> Unit,
    private val scope: CoroutineScope,
    private val sliderProgress: MutableState<Animatable<Float, AnimationVector1D>>
) : () -> Unit {

    override fun invoke() {
        // A new ArmStateHandler is built on every click, so it always uses the dependencies held
        // by this instance and keeps no state between clicks.
        ArmStatusScreen.sendSessionEvent(
            ArmStatusScreen.currentArmState,
            propertyPresentationModel.loading,
            ArmViewState.ARMED_TOTAL,
            ArmStateHandler(
                hapticFeedback,
                stateCallback,
                scope,
                sliderProgress
            )
        )
    }
}
