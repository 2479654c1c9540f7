/*
 * Draws one entrance device as a list row: a badge, a title from its mount type and index, an
 * optional low-battery line, an open or closed pill and, when chime is on, a chime icon. One flag,
 * isChimeSupported, controls both the chime icon and whether a tap on the row passes the device to
 * onDeviceClick.
 */
package app.magnets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import app.theme2.AppTheme
import app.theme2.JupiterDimens as Spacing
import app.ui.compose.PillBadge
import app.theme2.scaledTextStyle
import com.selvozo.jupiter.component.PillStyle
import com.selvozo.models.lanredex.EntranceDevice
import com.selvozo.models.lanredex.MountType
import java.util.Locale

@Composable
fun EntranceDeviceRow(
    showChime: Boolean,
    device: EntranceDevice,
    onDeviceClick: (EntranceDevice) -> Unit,
    onCallClick: () -> Unit
) {
    // A null chime also counts as supported, because null differs from "NotSupported". For
    // example, showChime true and chime null gives true, while showChime false gives false
    // whatever the status is.
    val isChimeSupported = showChime && device.chime?.status != "NotSupported"

    // The row's click uses the same flag as the chime icon, so a row without the icon ignores
    // taps.
    Row(
        Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.secondary, RectangleShape)
            .clickable(enabled = isChimeSupported, onClick = { onDeviceClick(device) })
            .padding(horizontal = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.padding(vertical = Spacing.medium)) {
            deviceBadge(device)
        }
        // With weight(2f) the text column takes the width left after the badge, the pill and the
        // icon.
        Column(
            Modifier
                .clickable(enabled = false, onClick = onCallClick)
                .weight(2f)
                .padding(horizontal = 8.dp, vertical = Spacing.small),
            verticalArrangement = Arrangement.Center,
        ) {
            // A null mount type and any type other than DOOR or WINDOW fall back to the simple
            // magnet label.
            val entranceDeviceType = stringResource(when (device.mountType) {
                MountType.DOOR -> R.string.magnet_door
                MountType.WINDOW -> R.string.magnet_window
                else -> R.string.title_magnet_simple
            })
            // The label and the index are joined by a space. A label "Door" with index 2 reads
            // "Door 2". A null index leaves "Door " with a trailing space.
            Text(
                text = "$entranceDeviceType ${device.mountIndex ?: ""}",
                modifier = Modifier.testTag("ListItem.Title"),
                color = AppTheme.colors.foreground.primary,
                overflow = TextOverflow.Ellipsis,
                style = scaledTextStyle(AppTheme.typography.bodyNormal),
            )
            // The low-battery line appears only when the flag is set, so the title is centred
            // alone otherwise.
            if (device.lowBattery) {
                Text(
                    text = stringResource(R.string.entrance_device_low_battery_warning),
                    modifier = Modifier.testTag("ListItem.Description"),
                    color = AppTheme.colors.foreground.secondary,
                    overflow = TextOverflow.Ellipsis,
                    style = scaledTextStyle(AppTheme.typography.bodySmall),
                )
            }
        }
        // When closed is false the pill reads "opened" in WARNING style. When closed is true it
        // reads "closed" in NORMAL style. The text is upper-cased with the device's default
        // locale.
        PillBadge(
            text = stringResource(
                if (!device.closed) R.string.device_opened
                else R.string.device_closed
            ).uppercase(Locale.getDefault()),
            modifier = Modifier
                .padding(end = 8.dp)
                .testTag("Room.Magnet.Status"),
            style = if (!device.closed) PillStyle.WARNING else PillStyle.NORMAL,
        )
        // The icon has a null contentDescription, so it is decorative only. It follows the same
        // condition as the row's click.
        if (isChimeSupported) {
            Icon(
                painterResource(R.drawable.baseline_talking_chime_24),
                contentDescription = null,
                modifier = Modifier.size(Spacing.iconSize)
            )
        }
    }
}
