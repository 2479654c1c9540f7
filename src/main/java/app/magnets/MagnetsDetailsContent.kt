/*
 * Shows the selected room's magnets in a padded, scrolling column and turns errors from uiState
 * into snackbars. With no selected room the box stays empty. Otherwise a header names the room
 * from its key's resource and a room header sits beneath it. Only devices of type MAGNET are kept,
 * and the list shows a blank slate or sections grouped by mount type. An effect keyed on uiState
 * maps any error to a message, shows it through the shared snackbar host and then calls
 * onErrorShown.
 */
package app.magnets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.selvozo.crow.R
import app.lanredex.resourceId
import app.resources.ErrorMessages
import components.BlankSlate
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Spacing
import app.ui.compose.showHeader as Header
import com.selvozo.models.Panel
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.launch

@Composable
fun MagnetsDetailsContent(
    theme: AppTheme,
    uiState: MagnetsUiState,
    modifier: Modifier,
    customerServiceNumber: String,
    panel: Panel?,
    showChimeSettings: Boolean,
    onItemClick: (EntranceDevice) -> Unit,
    onErrorShown: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // This scope belongs to the composition, not to the effect below. A snackbar it launches keeps
    // running when the effect restarts for a new uiState.
    val coroutineScope = rememberCoroutineScope()
    // These strings supply both the header title and the error texts built by ErrorMessages.
    val strings = theme.resources
    val selectedRoom = uiState.selectedRoom

    Box(
        Modifier
            .padding(horizontal = Spacing.large)
            .fillMaxSize()
    ) {
        if (selectedRoom != null) {
            Column(
                modifier
                    .testTag("MagnetsDetails.Screen")
                    .verticalScroll(rememberScrollState())
            ) {
                Header(
                    strings.getString(selectedRoom.key.resourceId),
                    Modifier.testTag("MagnetsDetails.Header"),
                ) {
                    RoomMagnetsHeader(selectedRoom)
                }
                // Devices of any other EntranceType are dropped, so a room with only those shows
                // the blank slate.
                val magnets = selectedRoom.devices
                    .filter { it.type == EntranceType.MAGNET }
                if (magnets.isEmpty()) {
                    BlankSlate(stringResource(R.string.remote_control_no_supported_devices_in_area))
                } else {
                    deviceListByMountType(
                        magnets.toPersistentList(),
                        customerServiceNumber,
                        panel,
                        showChimeSettings,
                        onItemClick
                    )
                }
            }
        }
    }

    // The effect reruns whenever a new uiState arrives. A state whose error is null does nothing.
    LaunchedEffect(uiState) {
        uiState.error?.let { error ->
            val messages = ErrorMessages(strings)
            val errorText = when (error) {
                MagnetsUiError.ConnectionProblem -> messages.connectionProblem()
                is MagnetsUiError.Error -> messages.chimeError(error.error)
                MagnetsUiError.Generic -> messages.generic()
            }
            // showSnackbar suspends until the snackbar is dismissed. Launching it separately lets
            // onErrorShown run at once instead of waiting for the snackbar to close.
            coroutineScope.launch {
                snackbarHostState.showSnackbar(errorText)
            }
            // The caller can clear the error here. The next uiState then has no error, and the
            // same error is not shown twice.
            onErrorShown()
        }
    }
}
