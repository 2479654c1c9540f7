package app.ui.components

import app.ui.compose.SensorIconSpec
import com.selvozo.crow.R
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.MountType

/** Icon and status badge for an entrance device: the door icon when mounted on a door,
 *  otherwise the window icon; Alert when open, Caution when closed but low on battery,
 *  White otherwise. */
fun EntranceDevice.entranceBadge(): SensorIconSpec = SensorIconSpec(
    iconId = when (mountType) {
        // Every mount type other than door gets the window icon.
        MountType.DOOR -> R.drawable.ic_door
        else -> R.drawable.ic_window
    },
    style = when {
        // Open wins over low battery, so an open device with a low battery shows Alert.
        !closed -> JupiterIconBadgeStyle.Alert
        lowBattery -> JupiterIconBadgeStyle.Caution
        else -> JupiterIconBadgeStyle.White
    },
)
