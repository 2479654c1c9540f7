/*
 * One-argument no-op that only converts its argument to Float; a non-Number argument throws
 * ClassCastException.
 */
package app.alarm.compose

import kotlin.jvm.internal.Lambda

class FloatIgnoringLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        (p1 as Number).toFloat()
        return Unit
    }

    companion object {
        @JvmField
        val Instance = FloatIgnoringLambda(1)
    }
}
