/*
 * Holds preview-only composables: an error-snackbar slot and a sample details screen built from
 * fixed data. The sample screen builds one room with four magnet devices and passes it, with empty
 * callbacks, to magnetsDetailsScreen.
 */
package app.magnets

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import app.ui.compose.ErrorSnackbar
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.EntranceType
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.RoomEntrances

object PreviewComposables {
    /**
     * Same as MagnetsComposables.toolbarComposable: every snackbar is drawn as an error snackbar.
     */
    val previewToolbarComposable: @Composable (snackBarData: SnackbarData) -> Unit = { snackBarData ->
        ErrorSnackbar(snackbarData = snackBarData)
    }

    /**
     * The four devices cover each mix of the open and tamper flags: 1 closed, 2 closed and in
     * tamper, 3 open, 4 open and in tamper; the closed ones are door-mounted and the open ones
     * window-mounted. The room is placed as a bedroom on the first floor with sweep number 1.
     * message and chimeChangeError are null while errorMessage is set and showChime is true, and
     * every callback is empty.
     */
    private val previewScreenComposable: @Composable () -> Unit = {
        val deviceList = listOf(
            EntranceDevice(
                deviceId = "1",
                deviceName = "Door",
                deviceType = EntranceType.MAGNET,
                deviceIsOpen = false,
                deviceInTamper = false,
                mountType = MountType.DOOR,
            ),
            EntranceDevice(
                deviceId = "2",
                deviceName = "Door",
                deviceType = EntranceType.MAGNET,
                deviceIsOpen = false,
                deviceInTamper = true,
                mountType = MountType.DOOR,
            ),
            EntranceDevice(
                deviceId = "3",
                deviceName = "Window",
                deviceType = EntranceType.MAGNET,
                deviceIsOpen = true,
                deviceInTamper = false,
                mountType = MountType.WINDOW,
            ),
            EntranceDevice(
                deviceId = "4",
                deviceName = "Window",
                deviceType = EntranceType.MAGNET,
                deviceIsOpen = true,
                deviceInTamper = true,
                mountType = MountType.WINDOW,
            ),

            )

        val room = RoomEntrances(
            roomName = "Bedroom",
            roomPlacement = PlaceKey.BEDROOM_PLACE,
            roomFloor = PlaceKey._1ST_FLOOR_PLACE,
            roomSweepNum = 1,
            roomDeviceList = deviceList,
        )
        magnetsDetailsScreen(
            uiState = MagnetsUiState(selectedRoom = room),
            message = null,
            errorMessage = "123456",
            showChime = true,
            onChimeSettings = {},
            chimeChangeError = null,
            onDismissChimeChangeErrorDialog = {},
        )
    }
}
