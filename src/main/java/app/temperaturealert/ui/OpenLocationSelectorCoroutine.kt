/*
 * Publishes one event that asks the UI to open the sensor picker with the given device
 * preselected; the device may be null.
 */
package app.temperaturealert.ui

import com.selvozo.models.lanredex.TemperatureDevice

internal suspend fun TemperatureAlertSettingsViewModel.openLocationSelectorCoroutine(device: TemperatureDevice?) {
    mutableState.value = TemperatureAlertSettingsUiEvents(
        shouldOpenLocationSelector = true,
        selectedSensor = device
    )
}
