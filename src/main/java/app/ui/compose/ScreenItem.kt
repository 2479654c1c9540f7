package app.ui.compose

import com.selvozo.models.lanredex.PlaceKey
import lanredex.sensorcard.SensorCardData

/**
 * V and T appear in no field, so they don't affect equality.
 */
sealed interface ScreenItem {
    data class Content<V>(
        val data: SensorCardData<*>,
    ) : ScreenItem

    /**
     * A header may carry no place key.
     */
    data class Header<T>(
        val data: PlaceKey?,
    ) : ScreenItem
}
