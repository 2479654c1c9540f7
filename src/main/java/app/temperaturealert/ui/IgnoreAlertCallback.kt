/*
 * An alert-saved callback that discards both the alert and the close flag; the preview screen
 * passes it as onAlertSaved.
 */
package app.temperaturealert.ui

import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlin.jvm.functions.Function2

internal object IgnoreAlertCallback : Function2<TemperatureAlert, Boolean, Unit> {
    override fun invoke(
        alert: TemperatureAlert,
        shouldClose: Boolean,
    ) = Unit
}
