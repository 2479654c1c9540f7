/*
 * Wraps a room card item and a selection callback as a no-argument function; invoking it hands the
 * item's room to the callback.
 */
package app.lanredex.temperature

import com.selvozo.models.lanredex.RoomTemperatures
import app.ui.compose.ScreenItem
import lanredex.sensorcard.SensorCardData

internal class RoomSelectClick(
    private val onRoomSelected: (RoomTemperatures) -> Unit,
    private val item: ScreenItem.Content<SensorCardData<RoomTemperatures>>
) : () -> Unit {
    override fun invoke() = onRoomSelected(item.data.cardData)
}
