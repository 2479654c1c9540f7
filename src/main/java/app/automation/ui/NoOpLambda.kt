/*
 * Zero-argument function whose body does nothing. INSTANCE is a shared instance created with arity
 * 0.
 */
package app.automation.ui

import kotlin.jvm.internal.Lambda

class NoOpLambda(arity: Int) : Lambda<Unit>(arity), () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE: NoOpLambda = NoOpLambda(0)
    }
}
