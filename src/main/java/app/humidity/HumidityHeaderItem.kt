/*
 * Draws a list header as sensor name text, resolving the header key to a string resource through
 * PlaceKeyResources.
 */
package app.humidity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lanredex.PlaceKeyResources
import app.testtag.exposeTestTags
import app.testtag.withTestTag
import app.theme2.AppTheme
import app.ui.compose.ItemModel
import lanredex.sensorcard.SensorNameText

@Composable
fun HumidityHeaderItem(header: ItemModel.Header) {
    SensorNameText(
        text = AppTheme.stringResource(PlaceKeyResources.getLabelRes(header.key)),
        modifier = Modifier
            .withTestTag(
                "Humidity.Screen.Items.Header",
            ).exposeTestTags(),
    )
}
