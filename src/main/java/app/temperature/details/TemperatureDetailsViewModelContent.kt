/*
 * Connects the view model's flows to TemperatureDetailsContent. It passes refresh as the
 * list-update action, openAlertSettings as the edit/add handler, and an event reset after a
 * snackbar shows.
 */
package app.temperature.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.selvozo.models.lanredex.RoomTemperatures

@Composable
internal fun content(
    selectedRoom: RoomTemperatures,
    viewModel: TemperatureDetailsViewModel,
    showTargetTemp: Boolean,
    modifier: Modifier
) {
    // The initial values match the view model's own starting values, so the first frame shows
    // Loading with no events.
    val uiState by viewModel.uiState.collectAsState(TemperatureDetailsState.Loading)
    val uiEvents by viewModel.uiEvents.collectAsState(TemperatureAlertUiEvents())

    // Once a snackbar has shown, all event flags are cleared so it is not shown again on
    // recomposition.
    TemperatureDetailsContent(
        selectedRoom = selectedRoom,
        state = uiState,
        uiEvents = uiEvents,
        showTargetTemp = showTargetTemp,
        onUpdateList = { viewModel.refresh() },
        onEditAddAlertButtonClick = viewModel::openAlertSettings,
        onSnackbarShow = {
            viewModel.mutableUiEvents.value = TemperatureAlertUiEvents()
        },
        modifier = modifier
    )
}
