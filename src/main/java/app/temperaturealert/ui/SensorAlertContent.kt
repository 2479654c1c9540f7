/*
 * Draws a sensor row's radio button: its selection mirrors the passed flag, and taps call the
 * given action.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

@Composable
fun SensorAlertContent(
    alerting: Boolean,
    selectAction: () -> Unit,
) {
    val tag = "Temperature.Alert.Location.Sensor.Radio"
    // Holds no selection state of its own, so the caller must pass a new alerting value for the
    // dot to move.
    RadioButton(
        selected = alerting,
        onClick = selectAction,
        modifier = Modifier
            .size(24.dp)
            .testTag(tag)
    )
}
