/*
 * Builds a temperature device's location text. A door or window mount gives its own label, a space
 * and the mount index, and the space stays even when the index is null. Any other mount gives its
 * component type's label.
 */
package app.temperature.details

import androidx.compose.runtime.Composable
import app.theme2.AppTheme
import app.ui.components.labelRes
import com.selvozo.models.lanredex.MountType
import com.selvozo.models.lanredex.TemperatureDevice

@Composable
fun TemperatureDevice.describeDeviceLocation(): String {
    val deviceLocation = when {
        mountType == MountType.DOOR || mountType == MountType.WINDOW -> {
            val standaloneLocation = when (mountType) {
                MountType.DOOR -> 2131952181
                MountType.WINDOW -> 2131953583
                else -> 2131953424
            }
            "${AppTheme.stringResource(standaloneLocation)} ${mountIndex ?: ""}"
        }

        else -> {
            // For example, index 2 gives "<label> 2", while a null index gives the bare label with
            // no trailing space.
            val componentLocation = AppTheme.stringResource(
                componentType.labelRes()
            )
            "$componentLocation${mountIndex?.let { " $mountIndex" } ?: ""}"
        }
    }
    return deviceLocation
}
