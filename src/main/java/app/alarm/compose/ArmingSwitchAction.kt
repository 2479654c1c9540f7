/*
 * Mode 0 maps the slider's current position to the arm state whose captured position it matches
 * and requests that state through ArmStatusScreen.changeState, with ArmStatePromptLambda as the
 * follow-up. Mode 1 applies a k2_2 built from the string payload, then calls the done callback.
 */
package app.alarm.compose

import X.n0_2
import X.q0_2
import androidx.compose.material.k2_2
import com.selvozo.crow.home.daldenix.ArmStateHandler
import com.selvozo.jupiter.models.ArmViewState
import java.io.Serializable
import kotlin.jvm.internal.Lambda

class ArmingSwitchAction private constructor(
    val mode: Int,
    val model: q0_2<*>,
    val stateHolder: Any,
    val payload: Serializable,
) : Lambda<Any?>(0), Function0<Any?> {

    constructor(position: n0_2, haptics: y0.a_2, onStateChanged: ArmStateHandler) :
        this(0, position, haptics, onStateChanged)

    constructor(state: q0_2<*>, onDone: Function0<*>, value: String) :
        this(1, state, onDone, value)

    override fun invoke(): Any? = when (mode) {
        0 -> {
            val loading = ArmStatusScreen.isLoading
            val current = ArmStatusScreen.currentState
            val position = (model as n0_2).m()
            val callback = ArmStatePromptLambda(0, stateHolder as y0.a_2, payload as ArmStateHandler)
            ArmStatusScreen.changeState(
                current,
                loading,
                when {
                    // The checks run in the order total, disarmed, partial, so a position matching
                    // more than one stored position takes the earlier state, and with no match the
                    // current state is passed again. armedStatusCount holds the disarmed option's
                    // position as captured by SliderOffsetCapture.
                    ArmStatusScreen.matchesPosition(ArmStatusScreen.armedTotalPosition, position) -> ArmViewState.ARMED_TOTAL
                    ArmStatusScreen.matchesPosition(ArmStatusScreen.armedStatusCount, position) -> ArmViewState.DISARMED
                    ArmStatusScreen.matchesPosition(ArmStatusScreen.armedPartialPosition, position) -> ArmViewState.ARMED_PARTIAL
                    else -> current
                },
                callback,
            )
            Unit
        }

        else -> {
            val currentOrder = payload as String
            val context = k2_2(currentOrder, 1)
            h3.d_2.c(model, context)
            (stateHolder as Function0<*>).invoke()
            Unit
        }
    }
}
