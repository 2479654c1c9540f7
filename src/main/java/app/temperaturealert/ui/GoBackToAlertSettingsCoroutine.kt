/*
 * Sends the chosen sensor's id as a fragment result under NEW_SENSOR_SELECTED, then closes this
 * dialog.
 */
package app.temperaturealert.ui

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.selvozo.crow.home.products.temperatures.details.alerts.settings.TemperatureAlertLocationDialogFragment
import com.selvozo.models.lanredex.TemperatureDevice
import kotlinx.coroutines.delay

internal suspend fun TemperatureAlertLocationDialogFragment.goBackToAlertSettingsCoroutine(
    newSensor: TemperatureDevice?
) {
    // Suspends for 200 ms first, so the result and the dismiss both come after that pause.
    delay(200L)

    // A null sensor, or one with no id, puts null under NEW_SENSOR.
    val deviceId = newSensor?.deviceId
    val bundle = bundleOf(
        "NEW_SENSOR" to deviceId
    )

    setFragmentResult("NEW_SENSOR_SELECTED", bundle)

    dismiss()
}
