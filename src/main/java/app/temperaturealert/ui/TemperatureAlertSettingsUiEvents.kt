/*
 * Holds one snapshot of settings screen events. Every field defaults to false or null, so building
 * one with a single named argument clears all the others.
 */
package app.temperaturealert.ui

import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert

data class TemperatureAlertSettingsUiEvents(
    val isLoading: Boolean = false,
    val shouldCloseDialog: Boolean = false,
    val newAlert: TemperatureAlert? = null,
    val deleteSuccessful: Boolean = false,
    val errorMessageRes: Int? = null,
    val shouldOpenLocationSelector: Boolean = false,
    val selectedSensor: TemperatureDevice? = null,
)
