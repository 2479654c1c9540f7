/*
 * Zero-argument callback that passes the captured alert to onSave, with the Boolean argument fixed
 * to true on every call.
 */
package app.temperaturealert.ui

import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlin.jvm.internal.Lambda

class SaveAlertAction(
    val onSave: (TemperatureAlert, Boolean) -> Unit,
    val alert: TemperatureAlert
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onSave.invoke(alert, true)
    }
}
