/*
 * Zero-argument action that does nothing, shared through INSTANCE for callbacks such as a top
 * bar's back action.
 */
package app.ui.compose

import kotlin.Function0
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class NoOpAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
}

companion object {
        @JvmField
        val INSTANCE = NoOpAction(0)
    }
}
