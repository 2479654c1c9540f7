package app.ui.compose

import com.selvozo.models.lanredex.PlaceKey
import lanredex.sensorcard.SensorCardData

/**
 * Content's type argument is the type of the card data it holds; a header holds only a place key.
 */
sealed interface ScreenItem {
    data class Content<V : SensorCardData<*>>(
        val data: V,
    ) : ScreenItem

    /**
     * A header may carry no place key.
     */
    data class Header(
        val data: PlaceKey?,
    ) : ScreenItem
}
