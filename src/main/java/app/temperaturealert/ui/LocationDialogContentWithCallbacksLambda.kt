/*
 * Captures a room's temperatures, the current alert and device, two callbacks and a modifier, and
 * renders DetailsScreen with all of them when invoked.
 */
package app.temperaturealert.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert

internal class LocationDialogContentWithCallbacksLambda(
    private val roomTemperatures: RoomTemperatures,
    private val alert: TemperatureAlert?,
    private val device: TemperatureDevice?,
    private val onDismiss: () -> Unit,
    private val onDeviceSelected: (TemperatureDevice) -> Unit,
    private val modifier: Modifier
) {
    /**
     * The modifier is forwarded as given, so the caller decides the layout.
     */
    @Composable
    operator fun invoke() = DetailsScreen(
        roomTemperatures = roomTemperatures,
        alert = alert,
        device = device,
        onDismiss = onDismiss,
        onDeviceSelected = onDeviceSelected,
        modifier = modifier
    )
}
