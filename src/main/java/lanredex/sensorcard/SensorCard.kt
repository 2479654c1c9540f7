/*
 * Renders a clickable card for one place: a caller-supplied header, the place's localised name
 * with an optional index suffix, a row of sensor icon badges, then a caller-supplied footer. The
 * extraLarge flag sets the card's share of the available width. The content is nested inside
 * ContentSlot, then StyledCard, then a padded Column, so header, name, badges and footer stack
 * vertically in that order.
 */
package lanredex.sensorcard

import android.os.Parcelable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.lanredex.resourceId
import app.theme2.AppTheme
import app.theme2.ContentSlot
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.theme2.JupiterDimens
import app.theme2.scaledTextStyle
import app.ui.compose.StyledCard
import app.ui.compose.IconBadgeRow

@Composable
fun <T : Parcelable> SensorCard(
    placeData: SensorCardData<T>,
    onClick: () -> Unit,
    modifier: Modifier,
    extraLarge: Boolean,
    headerContent: @Composable () -> Unit,
    footerContent: @Composable () -> Unit = SensorCardComposables.DefaultContent,
    sensorIconDrawableRes: Int?,
) {
    ContentSlot {
        // Extra-large cards take 1.8 times the width of a normal card in their row.
        val width = if (extraLarge) 1.8f else 1.0f
        // Dividing by 1.8 gives an extra-large card the full width (1.8 / 1.8 = 1.0) and a normal
        // card about 0.56 of it (1.0 / 1.8).
        StyledCard(modifier.fillMaxWidth(width / 1.8f).clickable(onClick = onClick)) {
            Column(Modifier.padding(JupiterDimens.cardPadding)) {
                headerContent()
                val placeIndex = placeData.placeIndex
                // Only positive indices add a suffix: index 2 yields " 2", while null, 0 or a
                // negative value leaves the bare name.
                val positionString = if (placeIndex != null && placeIndex > 0) " $placeIndex" else ""
                val name = AppTheme.stringResource(placeData.placeKey.resourceId) + positionString
                Text(
                    text = name,
                    modifier = Modifier.testTag("NameAndSensorCard.Name"),
                    overflow = TextOverflow.Ellipsis,
                    // One line on high-density screens, two otherwise
                    maxLines = if (LocalDensity.current.density >= 3.0f) 1 else 2,
                    style = scaledTextStyle(AppTheme.typography.heading6.copy(lineHeight = 20.sp), 1.3f),
                )
                // The test tags let UI tests find the name text and the badge row separately.
                IconBadgeRow(
                    badges = placeData.sensors,
                    modifier = Modifier.testTag("NameAndSensorCard.Sensors"),
                    maxCount = null,
                )
                footerContent()
            }
        }
    }
}
