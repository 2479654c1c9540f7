/*
 * Renders a room card for one content item and, on click, passes that room's RoomEntrances to the
 * selection handler.
 */
package app.magnets

import androidx.compose.runtime.Composable
import lanredex.sensorcard.SensorCardData
import app.ui.compose.ScreenItem
import com.selvozo.crow.home.products.doorswindows.EntrancesLoadedHandler
import com.selvozo.models.lanredex.RoomEntrances

class CardContentLambda(
    private val selectable: Boolean,
    private val onRoomSelect: EntrancesLoadedHandler
) {
    /**
     * selectable is passed through as shouldSelectable; the click lambda reads cardData only when
     * it is invoked.
     */
    @Composable
    operator fun invoke(cardDataContent: ScreenItem.Content<SensorCardData<RoomEntrances>>) = MagnetsRoomCard(
        cardsData = cardDataContent.data,
        shouldSelectable = selectable,
        onCardClick = {
            onRoomSelect(cardDataContent.data.cardData)
        }
    )
}
