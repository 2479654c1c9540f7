/*
 * Draws a section header for the temperatures list, looking up the label resource for the header's
 * key and showing it as sensor name text with a test tag.
 */
package app.lanredex.temperature

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.compose.ScreenItem
import lanredex.sensorcard.SensorNameText
import app.lanredex.PlaceKeyResources
import app.theme2.AppTheme

@Composable
internal fun AppTheme.TemperatureItemsHeaderContent(header: ScreenItem.Header) {
    SensorNameText(
        stringResource(PlaceKeyResources.getLabelRes(header.key)),
        Modifier.testTag("Temperatures.Screen.Items.Header")
    )
}
