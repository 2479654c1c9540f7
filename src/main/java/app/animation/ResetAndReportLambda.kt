/*
 * A frame callback that zeroes an AnimatableFloat's value and reports the value it held before.
 */
package app.animation

import kotlin.jvm.internal.Lambda

class ResetAndReportLambda(val animatable: AnimatableFloat, val callback: (Float) -> Unit) : Lambda<Unit>(1), (Long) -> Unit {
    override fun invoke(value: Long) {
        val value2 = animatable.value
        animatable.value = 0.0f
        callback.invoke(value2)
    }
}
