/*
 * Shows a place's average humidity on a SensorCard, passing the click handler, modifier and
 * enabled flag straight through and adding the shared humidity icon; the subtitle is a lambda that
 * the card composes.
 */
package app.humidity

import com.selvozo.models.lanredex.PlaceHumidityDTO
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.testtag.withTestTag
import app.text.scaled
import app.theme2.AppTheme
import app.theme2.ContentSlot
import app.ui6.applyDefaultStyle
import app.ui6.percentText
import lanredex.sensorcard.SensorCard
import lanredex.sensorcard.SensorCardData

@Composable
fun HumidityStatefulCard(
    stateHolder: SensorCardData<PlaceHumidityDTO>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    ContentSlot {
        val subtitleContent = @Composable {
            val humidityTextStyle = AppTheme.typography.body.applyDefaultStyle()
            // The body style is scaled by 1.2 and the same style is handed to percentText, so the
            // formatting uses the style the Text renders with.
            val style = humidityTextStyle.scaled(1.2f)
            Text(
                modifier = Modifier.withTestTag(
                    "HumidityCard.Humidity",
                ),
                style = style,
                text = stateHolder.cardData.averageHumidity.percentText(
                    style,
                ),
            )
        }
        SensorCard(
            cardData = stateHolder,
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            subtitleContent = subtitleContent,
            iconContent = HumidityComposables.iconContent,
        )
    }
}
