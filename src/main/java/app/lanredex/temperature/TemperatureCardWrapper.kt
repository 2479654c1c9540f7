/*
 * Forwards each card argument, by name and unchanged, to TemperatureCard and adds no state or
 * layout of its own; the room state, click handler, modifier, highlight, alert and warning flags
 * all pass straight through.
 */
package app.lanredex.temperature

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.products.temperatures.TemperatureCard
import com.selvozo.models.lanredex.RoomTemperatures
import lanredex.sensorcard.SensorCardData

@Composable
internal fun TemperatureCardWrapper(
    roomState: SensorCardData<RoomTemperatures>,
    onClick: () -> Unit,
    modifier: Modifier,
    highlighted: Boolean,
    showAlert: Boolean,
    showWarning: Boolean
) {
    TemperatureCard(
        roomState = roomState,
        onClick = onClick,
        modifier = modifier,
        highlighted = highlighted,
        showAlert = showAlert,
        showWarning = showWarning
    )
}
