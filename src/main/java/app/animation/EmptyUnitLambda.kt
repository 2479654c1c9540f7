/*
 * A shared do-nothing callback for places that require a Unit-returning function.
 */
package app.animation

import kotlin.jvm.internal.Lambda

class EmptyUnitLambda : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE: EmptyUnitLambda = EmptyUnitLambda()
    }
}
