/*
 * Zero-argument callback that forwards every call to the wrapped action.
 */
package app.temperaturealert.ui

import kotlin.jvm.internal.Lambda

class InvokeUnitAction(
    val action: () -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
