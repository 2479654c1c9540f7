/*
 * Zero-argument callback that passes a newly built AlertState to configure on every call.
 */
package app.temperaturealert.ui

import kotlin.jvm.internal.Lambda

class AlertStateBuilder(
    val configure: (AlertState) -> Unit
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        configure(AlertState())
    }
}
