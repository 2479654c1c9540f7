/*
 * Zero-argument callback with two modes. Mode 0 requests DISARMED through
 * ArmStatusScreen.changeState with an ArmStateChangeHandler as the follow-up, so the slider snaps
 * via AnimateArmSliderJob. Every other mode forwards the four fields to k on a d1.C_2.
 */
package app.alarm.compose

import X.q0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.LayoutDirection
import com.selvozo.crow.home.daldenix.ArmStateHandler
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.PropertyPresentationModel
import kotlin.jvm.internal.Lambda

class ArmingActionLambda(
    val model: Any?,
    val stateHolder: Any?,
    val onStateChanged: Any?,
    val scope: Any?,
    val sliderState: Any?,
    val mode: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * In the second branch the field names do not describe their contents: scope holds a String
     * and sliderState holds a LayoutDirection. A mismatched mode fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (mode) {
        0 -> {
            ArmStatusScreen.changeState(
                ArmStatusScreen.currentState,
                (model as PropertyPresentationModel).loading,
                ArmViewState.DISARMED,
                ArmStateChangeHandler(
                    stateHolder as y0.a_2,
                    onStateChanged as ArmStateHandler,
                    scope as Mf.c_2,
                    sliderState as q0_2<Animatable<Float, AnimationVector1D>>,
                ),
            )
            Unit
        }
        else -> {
            (model as d1.C_2).k(stateHolder as Function0<Unit>, onStateChanged as d1.I_2, scope as String, sliderState as LayoutDirection)
            Unit
        }
    }
}
