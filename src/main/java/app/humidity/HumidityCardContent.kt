/*
 * Draws one sensor card item through HumidityOrderingSheet, with a test tag and the stored enabled
 * flag.
 */
package app.humidity

import com.selvozo.models.lanredex.PlaceHumidityDTO
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.ui.compose.ScreenItem
import app.ui.compose.TestTagMarker

import lanredex.sensorcard.SensorCardData

import com.selvozo.crow.home.products.humidity.HumidityOrderingSheet

internal class HumidityCardContent(
    private val onClick: (data: PlaceHumidityDTO) -> Unit,
    private val enabled: Boolean
) {

    @Composable
    operator fun invoke(humidityPlaceItem: ScreenItem.Content<SensorCardData<PlaceHumidityDTO>>) {
        // A click reports the card's cardData, not the whole screen item, to the stored handler.
        HumidityOrderingSheet(
            card = humidityPlaceItem.data,
            onClick = { onClick(humidityPlaceItem.data.cardData) },
            modifier = TestTagMarker.withTestTag(Modifier, "Humidity.Screen.Items.Card"),
            enabled = enabled
        )
    }
}
