/*
 * Renders one room item as a temperature card, deciding from the alert list whether to show an
 * alert badge and a warning icon. showAlert holds when any alert names this room. showWarning
 * additionally needs some component of the room whose reading is outside a matching alert's
 * threshold, so showWarning implies showAlert. With no alerts or no components, showWarning is
 * false.
 */
package app.lanredex.temperature

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.misc.CommonUtils
import com.selvozo.crow.home.products.temperatures.TemperatureCard
import com.selvozo.models.lanredex.RoomTemperatures
import com.selvozo.models.temperaturealert.TemperatureAlert
import app.ui.compose.ScreenItem
import lanredex.sensorcard.SensorCardData
import testing.appTestTag

@Composable
internal fun ScreenItem.Content<SensorCardData<RoomTemperatures>>.TemperatureItemContent(
    temperatureAlerts: Cf.b_2<TemperatureAlert>,
    highlighted: Boolean,
    onRoomSelected: (RoomTemperatures) -> Unit
) {
    val showAlert: Boolean = temperatureAlerts.any { it.roomId == data.cardData.roomId }
    val showWarning: Boolean =
        data.cardData.components
            .any { component ->
                temperatureAlerts.any { alert ->
                    // Sensor-bound alerts use the sensor's own reading when it has one
                    val temperature =
                        if (alert.sensorId != null) {
                            component.temperature ?: data.cardData.averageTemperature.toString()
                        } else {
                            data.cardData.averageTemperature.toString()
                        }
                    // An alert counts for a component only if it targets this room and is either
                    // room-wide or bound to that component's device; for example, an alert for
                    // sensor s1 skips component s2 but checks component s1's reading.
                    alert.roomId == data.cardData.roomId && (alert.sensorId == null || alert.sensorId == component.deviceId) &&
                        CommonUtils.isOutOfThreshold(alert, temperature)
                }
            }
    TemperatureCard(
        roomState = data,
        onClick = RoomSelectClick(onRoomSelected = onRoomSelected, item = this),
        modifier = Modifier.appTestTag("Temperatures.Screen.Items.Card"),
        highlighted = highlighted,
        showAlert = showAlert,
        showWarning = showWarning
    )
}
