/*
 * Shows a floor header's name by mapping the header key to a label resource and resolving it
 * through the theme's strings.
 */
package app.magnets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.lanredex.PlaceKeyResources
import lanredex.sensorcard.SensorNameText
import app.theme2.AppTheme
import app.ui.compose.ScreenItem

class FloorNameLambda(
    private val strings: AppTheme
) {
    @Composable
    operator fun invoke(header: ScreenItem.Header) {
        val labelRes = PlaceKeyResources.getLabelRes(header.key)
        // Tagged so UI tests can find the floor name.
        SensorNameText(
            strings.stringResource(labelRes),
            Modifier
                .testTag("Magnets.Floor.Name")
        )
    }
}
