/*
 * Builds the grouped device list: it groups devices by mount type and draws the door, window and
 * unknown sections in that order. Each section has a header and one EntranceDeviceRow per device.
 * deviceBadge draws each row's leading badge. Every row receives the same customer-service dial
 * action, and only the door section can enable chime.
 */
package app.magnets

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import com.selvozo.crow.R
import app.theme2.JupiterDimens
import components.SectionHeader
import app.theme2.ContentSlot
import app.ui.components.entranceBadge
import app.ui.compose.IconBadgeFromResource
import app.ui.compose.TextBadge
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import com.selvozo.models.Panel
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.MountType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.toPersistentMap

@Composable
fun mountTypeSection(
    type: MountType,
    titleRes: Int,
    devicesByMount: ImmutableMap<MountType, List<EntranceDevice>>,
    onDeviceClick: (EntranceDevice) -> Unit,
    isEnabled: Boolean = false,
    onAction: () -> Unit
) {
    // A mount type with no key or with an empty list draws nothing, not even its header.
    devicesByMount[type]?.let { devices ->
        if (devices.isNotEmpty()) {
            ContentSlot {
                // The section's title over one row per device.
                Column {
                    SectionHeader(stringResource(titleRes))
                    // isEnabled becomes each row's showChime, so it decides the chime icon and row
                    // taps for the whole section.
                    devices.forEach { device -> EntranceDeviceRow(isEnabled, device, onDeviceClick, onAction) }
                }
            }
        }
    }
}

@Composable
fun deviceBadge(device: EntranceDevice) {
    val badge = device.entranceBadge()
    // If entranceBadge gives no icon id, a white "?" text badge of the same size takes its place.
    badge.iconId?.let { iconId ->
        IconBadgeFromResource(
            resId = iconId,
            style = badge.style,
            iconSize = JupiterDimens.small,
            size = JupiterDimens.badgeSize,
        )
    } ?: TextBadge(
        text = "?",
        style = JupiterIconBadgeStyle.White,
        size = JupiterDimens.badgeSize,
    )
}

@Composable
fun deviceListByMountType(
    devices: ImmutableList<EntranceDevice>,
    customerServiceNumber: String,
    panel: Panel?,
    showChimeSettings: Boolean,
    onDeviceClick: (EntranceDevice) -> Unit
) {
    val context = LocalContext.current
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
    // number is put into the tel: URI as given.
    val onCallCustomerService: () -> Unit = { context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$customerServiceNumber"))) }

    val devicesWithChime: ImmutableMap<MountType, List<EntranceDevice>> =
        devices.groupBy {
            // Devices with a null mount type are grouped under UNKNOWN and therefore appear in the
            // simple-magnet section.
            it.mountType ?: MountType.UNKNOWN
        }.toPersistentMap()

    // Chime needs both the caller's flag and the panel's chimeSettings access. A null panel or a
    // null hasAccessTo gives false.
    val showWarning = showChimeSettings && panel?.hasAccessTo?.chimeSettings == true
    mountTypeSection(
       MountType.DOOR,
       R.string.title_magnet_door,
        devicesWithChime,
        onDeviceClick,
        showWarning,
        onCallCustomerService
    )
    // The window and unknown sections keep the default isEnabled of false, so their rows never
    // show chime or react to taps.
    mountTypeSection(MountType.WINDOW, R.string.title_magnet_window, devicesWithChime, onDeviceClick,
        onAction = onCallCustomerService
    )
    mountTypeSection(MountType.UNKNOWN, R.string.title_magnet_simple, devicesWithChime, onDeviceClick,
        onAction = onCallCustomerService
    )
}
