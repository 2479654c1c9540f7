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
import app.ui.compose.CardWithCorners
import app.ui.compose.IconBadgeRow
import fontscale.limitFontScale
import textstyle.emphasized

/**
 * Place card: the name line shows the localized place name, the body shows sensor icons, and the
 * caller supplies the header and footer.
 */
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
        // Weight handed to CardWithCorners, so extra-large cards use 1.8 rather than 1.0.
        val width = if (extraLarge) 1.8f else 1.0f

        CardWithCorners(
            data = placeData,
            header = headerContent,
            footer = footerContent,
            nameContent = { sensorCardData ->
                val placeIndex = sensorCardData.placeIndex
                val positionString = if (placeIndex != null && placeIndex > 0) " $placeIndex" else ""
                val name = localizedString(sensorCardData.placeKey.resourceId) + positionString
                Text(
                    text = name,
                    modifier = Modifier.testTag("NameAndSensorCard.Name"),
                    overflow = TextOverflow.Ellipsis,
                    // One line on high-density screens, two otherwise
                    maxLines = if (LocalDensity.current.density >= 3.0f) 1 else 2,
                    style = limitFontScale(emphasized(AppTheme.textStyle.title.copy(lineHeight = 20.sp)), 1.3f),
                )
            },
            modifier = modifier,
            weight = width,
            onClick = onClick,
            content = { sensorCardData ->
                IconBadgeRow(
                    visible = sensorCardData.sensors,
                    modifier = Modifier
                        .testTag("NameAndSensorCard.Sensors"),
                    drawableRes = sensorIconDrawableRes,
                )
            },
        )
    }
}
