/*
 * Renders one room's sensor readings and, when asked, its alert thresholds, from state and events
 * that the caller collects. Every action goes back out through callbacks: retry through
 * onUpdateList, editing an alert through onEditAddAlertButtonClick, and clearing a shown event
 * through onSnackbarShow. The snackbar text is derived from the event flags on each composition
 * and shown by an effect keyed on that text. As a result, a message shows again only after the
 * flags have been cleared and set again.
 */
package app.temperature.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.temperaturealert.TemperatureAlert
import lanredex.temperature.TemperatureOrderingRepository

/**
 * A room's temperatures: its sensors with their readings and, when [showTargetTemp], the room's
 * high and low alerts, each opening the alert settings. The creation, deletion and info events are
 * shown once as a snackbar, then cleared through [onSnackbarShow].
 */
@Composable
internal fun TemperatureDetailsContent(
    selectedRoom: RoomTemperatures,
    state: TemperatureDetailsState,
    uiEvents: TemperatureAlertUiEvents,
    showTargetTemp: Boolean,
    onUpdateList: () -> Unit,
    onEditAddAlertButtonClick: (Boolean, TemperatureAlert?) -> Unit,
    onSnackbarShow: () -> Unit,
    modifier: Modifier,
) {
    // remember keeps the same host across recompositions, so a snackbar already on screen is not
    // lost when the state changes.
    val snackbarHostState = remember { SnackbarHostState() }
    // Only one message is picked per composition, and creation wins over deletion and deletion
    // over info when several flags are set at once.
    val message = when {
        uiEvents.shouldShowCreationToast -> AppTheme.stringResource(R.string.temperature_alert_created)
        uiEvents.shouldShowDeletionToast -> AppTheme.stringResource(R.string.temperature_alert_removed)
        uiEvents.shouldShowInfoToast -> AppTheme.stringResource(R.string.temperature_alert_admin_only)
        else -> null
    }
    // showSnackbar suspends until the snackbar goes away, and only then are the flags cleared. If
    // the text changes meanwhile, this coroutine is cancelled and onSnackbarShow is not called for
    // the old message.
    LaunchedEffect(message) {
        if (message != null) {
            snackbarHostState.showSnackbar(message)
            onSnackbarShow()
        }
    }
    Box(modifier.testTag("TemperatureDetails.Screen")) {
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
            // The room name comes from TemperatureOrderingRepository, formatted with the theme's
            // resources.
            Text(TemperatureOrderingRepository.formatRoomName(selectedRoom, AppTheme.resources), style = AppTheme.typography.heading3)
            selectedRoom.components.forEach { device ->
                Row(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                    Text(device.describeDeviceLocation(), Modifier.weight(1f), style = AppTheme.typography.bodyLarge)
                    // A reading of 21 shows as "21°", and a device with no reading shows an empty
                    // text.
                    Text(device.temperature?.let { "$it°" }.orEmpty(), style = AppTheme.typography.bodyLarge)
                }
            }
            // With showTargetTemp false the state is ignored entirely: no spinner, no error and no
            // alert rows.
            if (showTargetTemp) when (state) {
                TemperatureDetailsState.Loading -> CircularProgressIndicator()
                TemperatureDetailsState.Error -> {
                    Text(AppTheme.stringResource(R.string.error_something_went_wrong), style = AppTheme.typography.bodyLarge)
                    TextButton(onClick = onUpdateList) { Text(AppTheme.stringResource(R.string.common_retry)) }
                }
                is TemperatureDetailsState.Success -> {
                    // Only the first alert of the list is used, and both rows read from it. With
                    // an empty list the thresholds show as empty text and the click passes a null
                    // alert. true marks the high row and false the low one.
                    val alert = state.alerts.firstOrNull()
                    AlertRow(R.string.temperature_alert_high_title, alert?.thresholdHigh) { onEditAddAlertButtonClick(true, alert) }
                    AlertRow(R.string.temperature_alert_low_title, alert?.thresholdLow) { onEditAddAlertButtonClick(false, alert) }
                }
            }
        }
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}

/**
 * One threshold line: the title, the threshold formatted like the readings, and a settings button
 * that runs onClick.
 */
@Composable
private fun AlertRow(title: Int, threshold: Int?, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp).testTag("TemperatureDetails.Alert")) {
        Text(AppTheme.stringResource(title), Modifier.weight(1f).align(Alignment.CenterVertically), style = AppTheme.typography.bodyLarge)
        Text(threshold?.let { "$it°" }.orEmpty(), Modifier.align(Alignment.CenterVertically), style = AppTheme.typography.bodyLarge)
        TextButton(onClick = onClick) { Text(AppTheme.stringResource(R.string.settings)) }
    }
}
