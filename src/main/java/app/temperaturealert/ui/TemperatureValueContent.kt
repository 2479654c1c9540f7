/*
 * Shows a temperature as a whole-degree heading above a slider, both centred in a column, and
 * passes the settings callback through to the slider.
 */
package app.temperaturealert.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme2.AppTheme

@Composable
internal fun ColumnScope.TemperatureValueContent(
    temperature: Float,
    onOpenSettings: (Float) -> Unit,
) {
    // toInt truncates toward zero, so 21.9 shows as 21° and -3.7 shows as -3°.
    val temperatureTextUi = "${temperature.toInt()}°"
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The test tag lets UI tests find the value text.
        Text(
            modifier =
                Modifier
                    .padding(top = 16.dp)
                    .testTag("Temperature.Alert.Settings.Temperature.Value"),
            text = temperatureTextUi,
            color = AppTheme.colors.foreground.primary,
            style = AppTheme.typography.heading3,
        )
        ConstraintLayout(modifier = Modifier.padding(16.dp)) {
            // The slider gets the unrounded temperature, while the heading shows the truncated
            // one.
            TemperatureSliderContent(
                temperature = temperature,
                onOpenSettings = onOpenSettings,
            )
        }
    }
}
