/*
 * Requests a switch to partial arming as a zero-argument callback, passing the current state, the
 * model's loading flag and the target to ArmStatusScreen.changeState, with a mode 0
 * ArmStateDispatcher as the follow-up.
 */
package app.alarm.compose

import X.q0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.selvozo.crow.home.daldenix.ArmStateHandler
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.PropertyPresentationModel
import kotlin.jvm.internal.Lambda

class ArmStateActionLambda(
    val model: PropertyPresentationModel,
    val stateHolder: y0.a_2,
    val onStateChanged: ArmStateHandler,
    val scope: Mf.c_2,
    val sliderState: q0_2<Animatable<Float, AnimationVector1D>>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        ArmStatusScreen.changeState(
            ArmStatusScreen.currentState,
            model.loading,
            ArmViewState.ARMED_PARTIAL,
            ArmStateDispatcher(stateHolder, onStateChanged, scope, sliderState),
        )
        // Unit is returned because the callback's declared result type is Any?.
        return Unit
    }
}
