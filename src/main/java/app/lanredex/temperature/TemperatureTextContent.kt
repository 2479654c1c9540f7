/*
 * Shows the room's average temperature followed by a degree sign, using the body-large style with
 * defaults applied and passed through scaledTextStyle with a factor of 1.2.
 */
package app.lanredex.temperature

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.selvozo.models.lanredex.RoomTemperatures
import lanredex.sensorcard.SensorCardData
import textscale.scaledTextStyle
import textstyle.applyDefaultStyle
import app.theme2.AppTheme

@Composable
internal fun AppTheme.TemperatureTextContent(roomState: SensorCardData<RoomTemperatures>) {
    // A null average renders as __° rather than an empty string; an average of 21.5 renders as
    // 21.5°.
    Text(
        modifier =
            Modifier.testTag("TemperatureCard.Temperature"),
        text = (roomState.cardData.averageTemperature ?: "__")
            .toString() + "°",
        style =
            scaledTextStyle(
                typography.bodyLarge
                    .applyDefaultStyle(),
                1.2f
            )
    )
}
