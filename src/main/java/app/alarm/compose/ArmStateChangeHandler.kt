/*
 * Handles a chosen arm state in a fixed order: it calls a(0) on the holder, forwards the state to
 * the handler, and then launches AnimateArmSliderJob so that the slider snaps relative to
 * ArmStatusScreen.currentOffset.
 */
package app.alarm.compose

import X.q0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import com.selvozo.crow.home.daldenix.ArmStateHandler
import com.selvozo.jupiter.models.ArmViewState
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

/**
 * Löst Haptik aus, meldet den neuen Zustand und setzt den Slider auf dessen Position.
 */
class ArmStateChangeHandler(
    val stateHolder: y0.a_2,
    val onStateChanged: ArmStateHandler,
    val scope: Mf.c_2,
    val sliderState: q0_2<Animatable<Float, AnimationVector1D>>,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // An argument that is not an ArmViewState throws ClassCastException before any side effect
        // runs.
        val label = p1 as ArmViewState
        stateHolder.a(0)
        onStateChanged.invoke(label)
        scope.launch(block = AnimateArmSliderJob(label, sliderState))
        return Unit
    }
}
