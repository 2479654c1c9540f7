/*
 * The mode decides how target is cast and which argument is expected: an int, an AccentOption, an
 * app.graphics.W_2 scaled by an Animatable value, a Boolean, or for any other mode an s0.b_2.
 */
package app.alarm.compose

import X.n0_2
import androidx.compose.animation.core.Animatable
import androidx.compose.material3.internal.m0_2
import androidx.compose.material3.s1_2
import com.selvozo.crow.settings.model.AccentOption
import kotlin.jvm.internal.Lambda

class ArmingCallbackLambda(val target: Any, val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The single-argument constructor always picks mode 3, the Boolean forwarder.
     */
    constructor(onChange: Function1<*, *>) : this(onChange, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            (target as n0_2).l((p1 as Number).toInt())
            Unit
        }

        1 -> {
            p1 as AccentOption
            (target as Function1<Any?, Any?>).invoke(p1)
            Unit
        }

        2 -> {
            p1 as app.graphics.W_2
            val factor = ((target as Animatable<*, *>).value as Number).toFloat()
            val left = s1_2.d(p1, factor)
            val right = s1_2.e(p1, factor)
            // Passes left divided by right, using 1.0 when right is 0.0 so that no infinity or NaN
            // results; for example, left 3 and right 6 give 0.5.
            p1.g(if (right == 0.0f) 1.0f else left / right)
            p1.X0(s1_2.c)
            Unit
        }

        3 -> {
            (target as Function1<Any?, Any?>).invoke(p1 as Boolean)
            Unit
        }

        else -> {
            p1 as s0.b_2
            (target as m0_2).invoke(p1)
            p1.p1()
            Unit
        }
    }
}
