/*
 * Bundles two callbacks behind one Function1 and chooses between them by mode. Mode 0 handles an
 * ArmViewState like ArmStateChangeHandler but snaps through ResetArmSliderJob. Mode 1 launches
 * CountryModalEffect and hands its completion to ErrorCallbackLambda.
 */
package app.alarm.compose

import X.q0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.z2_2
import com.selvozo.crow.home.daldenix.ArmStateHandler
import com.selvozo.jupiter.models.ArmViewState
import kotlinx.coroutines.launch
import app.ui.compose.CountryModalEffect
import app.ui.compose.ErrorCallbackLambda
import kotlin.jvm.internal.Lambda

class ArmStateDispatcher private constructor(
    val mode: Int,
    val scope: Mf.c_2,
    val stateHolder: Any,
    val onStateChanged: Function<*>,
    val sliderState: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * In mode 1 the fields hold other objects than their names say: stateHolder is the sheet
     * state, onStateChanged is the dismiss callback and sliderState is the select callback.
     */
    constructor(scope: Mf.c_2, sheetState: z2_2, onDismiss: Function0<*>, onSelect: Function1<*, *>) :
        this(1, scope, sheetState, onDismiss, onSelect)

    constructor(stateHolder: y0.a_2, onStateChanged: ArmStateHandler, scope: Mf.c_2, sliderState: q0_2<*>) :
        this(0, scope, stateHolder, onStateChanged, sliderState)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val label = p1 as ArmViewState
            (stateHolder as y0.a_2).a(0)
            (onStateChanged as ArmStateHandler).invoke(label)
            scope.launch(block = ResetArmSliderJob(label, sliderState as q0_2<Animatable<Float, AnimationVector1D>>))
            Unit
        }

        else -> {
            val prefix = p1 as String
            // invokeOnCompletion runs the handler once the launched job finishes, whether it
            // completes normally, fails or is cancelled.
            scope.launch(block = CountryModalEffect(stateHolder as z2_2, null))
                .invokeOnCompletion(ErrorCallbackLambda(prefix, onStateChanged as Function0<*>, sliderState as Function1<*, *>))
            Unit
        }
    }
}
