/*
 * Holds one-shot UI signals from the view model; consumers act on a set flag, then replace the
 * whole object with defaults.
 */
package app.temperature.details

import com.selvozo.models.temperaturealert.TemperatureAlert

internal data class TemperatureAlertUiEvents(
    val shouldOpenCallSupport: Boolean = false,
    val shouldOpenAlertSettings: Boolean = false,
    val isHighTemperatureAlert: Boolean? = null,
    val shouldShowCreationToast: Boolean = false,
    val shouldShowDeletionToast: Boolean = false,
    val shouldShowInfoToast: Boolean = false,
    val selectedAlert: TemperatureAlert? = null
)
