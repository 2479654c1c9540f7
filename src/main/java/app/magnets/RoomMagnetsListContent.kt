/*
 * Lays out a headline and then a list of device rows for one group of entrance devices. Each
 * device becomes a custom ListRow whose content is a DeviceItemContent. That content gets the
 * device, the edit flag, a click callback bound to that device and the shared onAction. The list
 * carries a test tag and a resource id tag.
 */
package app.magnets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.models.lanredex.EntranceDevice
import components.ItemList
import components.ListRow
import app.theme2.AppTheme as JupiterScope
import app.theme2.JupiterDimens as Spacing
import kotlinx.collections.immutable.toImmutableList
import modifiers.resourceIdTag

@Composable
fun JupiterScope.RoomMagnetsListContent(
    titleRes: Int,
    devices: List<EntranceDevice>,
    onAction: () -> Unit,
    isEditable: Boolean,
    onDeviceClick: (EntranceDevice) -> Unit,
) {
    Column {
        Text(
            text = stringRes(titleRes),
            modifier = Modifier.padding(top = 24.dp),
            style = typography.headline,
        )

        // A new click wrapper is made for each device on every composition; it binds the device so
        // the row calls onDeviceClick with it. An empty devices list still shows the headline,
        // above an empty ItemList.
        val items = devices.map { device ->
            val onItemClick = RoomMagnetsActionLambda(onDeviceClick, device)
            ListRow.CustomItem(
                rememberComposableLambda(
                    1189108364,
                    true,
                    DeviceItemContent(isEditable, device, onItemClick, onAction),
                )
            )
        }

        // The rows are turned into an immutable list for ItemList. The list is spaced
        // Spacing.section below the headline and clipped to the theme's medium shape.
        ItemList(
            items.toImmutableList(),
            Modifier.testTag("Room.Magnet.component.List")
                .resourceIdTag()
                .padding(top = Spacing.section)
                .clip(MaterialTheme.shapes.medium),
        )
    }
}
