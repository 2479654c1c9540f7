/*
 * Draws one padded radio button for the property-level choice, selected when no specific sensor is
 * picked.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.models.lanredex.TemperatureDevice
import com.selvozo.models.temperaturealert.TemperatureAlert

internal class LocationRadioContentLambda(
    private val alert: TemperatureAlert?,
    private val device: TemperatureDevice?,
    private val onConfirm: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val radioModifier = Modifier
            .padding(24.dp)
            .testTag("Temperature.Alert.Location.Property.Radio")

        // Selected when neither the alert nor the device names a sensor, or when a device is given
        // without an id; for example, an alert with sensorId 5 and a null device leaves it
        // unselected.
        RadioButton(
            selected = (alert?.sensorId == null && device == null) || (device != null && device.deviceId == null),
            onClick = onConfirm,
            modifier = radioModifier
        )
    }
}
