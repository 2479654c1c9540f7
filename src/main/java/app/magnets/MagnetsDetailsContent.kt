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
import app.R
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Spacing
import app.ui.components.label
import app.ui.compose.Header
import app.ui.compose.Show
import app.ui.modifier.baseLayout
import com.selvozo.models.Panel
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.devices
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
    val coroutineScope = rememberCoroutineScope()
    val strings = theme.strings
    val selectedRoom = uiState.selectedRoom

    Box(
        Modifier
            .baseLayout()
            .padding(horizontal = Spacing.large)
            .fillMaxSize()
    ) {
        // When no room is selected, only the empty Box is drawn.
        if (selectedRoom != null) {
            Column(
                modifier
                    .testTag("MagnetsDetails.Screen")
                    .verticalScroll(rememberScrollState())
            ) {
                Header(
                    selectedRoom.label(strings),
                    Modifier.testTag("MagnetsDetails.Header"),
                ) {
                    RoomHeaderContent(selectedRoom)
                }
                // Only MAGNET-type devices are listed. A room holding only other entrance types
                // shows the no-supported-devices message instead.
                val magnets = selectedRoom.devices
                    .filter { it.type == EntranceType.MAGNET }
                if (magnets.isEmpty()) {
                    Show(stringResource(R.string.remote_control_no_supported_devices_in_area), null)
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

    // Keyed on the whole state, so this reruns on every state change. When error is null it does
    // nothing.
    LaunchedEffect(uiState) {
        uiState.error?.let { errorText ->
            coroutineScope.launch {
                snackbarHostState.showSnackbar(errorText)
            }
            // Called right after the launch, without waiting for the snackbar to close.
            onErrorShown()
        }
    }
}
