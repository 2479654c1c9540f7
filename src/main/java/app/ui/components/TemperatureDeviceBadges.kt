package app.ui.components

import app.ui.compose.SensorIconSpec
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import com.selvozo.models.lanredex.TemperatureDevice

/** Icon and status badge for a temperature device: Caution when low on battery or
 *  [alarmed], otherwise White. */
fun TemperatureDevice.temperatureBadge(alarmed: Boolean): SensorIconSpec = SensorIconSpec(
    iconId = componentType.iconRes(mountType),
    style = when {
        // Low battery and alarm both give Caution; temperature devices never show Alert.
        lowBattery -> JupiterIconBadgeStyle.Caution
        alarmed -> JupiterIconBadgeStyle.Caution
        else -> JupiterIconBadgeStyle.White
    },
)
