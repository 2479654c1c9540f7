/*
 * Shows a sensor's badge, whose icon is picked from the device's component type together with its
 * mount type, followed by a 2 dp gap before the row's text.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens as AppDimens
import app.theme2.JupiterDimens
import app.ui.compose.IconBadgeFromResource
import app.ui.components.iconRes
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import com.selvozo.models.lanredex.TemperatureDevice

@Composable
fun SensorIconContent(device: TemperatureDevice) {
    // Both sizes come from JupiterDimens, once directly and once through its AppDimens alias.
    IconBadgeFromResource(
        resId = device.componentType.iconRes(device.mountType),
        style = JupiterIconBadgeStyle.White,
        iconSize = JupiterDimens.small,
        size = AppDimens.medium
    )
    Spacer(modifier = Modifier.width(2.dp))
}
