/*
 * Connects the settings view model to the screen. It collects the view model's state and
 * selected-device streams as Compose state, then passes them, together with screenData and the
 * view model's handlers as callbacks, to TemperatureAlertSettingsScreen.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun TemperatureAlertScreen(
    viewModel: TemperatureAlertSettingsViewModel,
    screenData: TemperatureAlertScreenData,
    modifier: Modifier
) {
    // Until the stream first emits, the screen receives a default
    // TemperatureAlertSettingsUiEvents; the selected device likewise starts as null.
    val uiState by viewModel.state.collectAsState(initial = TemperatureAlertSettingsUiEvents())
    val selectedDevice by viewModel.selectedDevice.collectAsState(initial = null)
    // Each callback is a method reference, so a click goes directly to the matching view model
    // method. Reporting an error as shown resets the UI events.
    TemperatureAlertSettingsScreen(
        state = screenData,
        uiEvents = uiState,
        selectedDevice = selectedDevice,
        onCancelClick = viewModel::onCancelClick,
        onSaveClick = viewModel::onSaveClick,
        onDeleteClick = viewModel::onDeleteClick,
        onLocationClick = viewModel::openLocationSelector,
        onErrorShown = viewModel::resetUiEvents,
        modifier = modifier
    )
}
