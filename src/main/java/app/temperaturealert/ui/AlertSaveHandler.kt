/*
 * Wraps a save callback so that each call first sets the shared loading state to true and then
 * forwards the alert and close flag unchanged.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.MutableState
import com.selvozo.models.temperaturealert.TemperatureAlert
import kotlin.jvm.functions.Function2

internal class AlertSaveHandler(
    private val onAlertSaved: (TemperatureAlert, Boolean) -> Unit,
    private val loadingState: MutableState<Boolean>,
) : Function2<TemperatureAlert, Boolean, Unit> {
    override fun invoke(
        alert: TemperatureAlert,
        shouldClose: Boolean,
    ) {
        loadingState.value = true
        onAlertSaved(alert, shouldClose)
    }
}
