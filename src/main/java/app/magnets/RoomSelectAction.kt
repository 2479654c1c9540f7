/*
 * Click action that passes one card's RoomEntrances to the room-selection handler, like the inline
 * click lambda in CardContentLambda.
 */
package app.magnets

import lanredex.sensorcard.SensorCardData
import app.ui.compose.ScreenItem
import com.selvozo.crow.home.products.doorswindows.EntrancesLoadedHandler
import com.selvozo.models.lanredex.RoomEntrances

class RoomSelectAction(
    private val onRoomSelect: EntrancesLoadedHandler,
    private val cardData: ScreenItem.Content<SensorCardData<RoomEntrances>>,
) : () -> Unit {
    override fun invoke() {
        // Read at invoke time from the captured item.
        val content = cardData.data.cardData
        onRoomSelect(content)
    }
}
