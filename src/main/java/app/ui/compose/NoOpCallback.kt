/*
 * Zero-argument callback whose invoke does nothing. INSTANCE serves as a shared placeholder
 * wherever a callback is required.
 */
package app.ui.compose

import kotlin.Function0
import kotlin.Unit
import kotlin.jvm.internal.Lambda

class NoOpCallback(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    override fun invoke() {
}

companion object {
        @JvmField
        val INSTANCE = NoOpCallback(0)
    }
}
