/*
 * Draws a room temperature card with a warning badge overlaid on it. The card gets the room state,
 * click handler, modifier and highlight flag. Its text and icon slots are filled by the
 * temperature text and icon composables, and the badge appears only when showAlert is set.
 */
package app.lanredex.temperature

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import com.selvozo.models.lanredex.RoomTemperatures
import components.JupiterIconBadge
import lanredex.sensorcard.SensorCard
import lanredex.sensorcard.SensorCardData
import testing.withTestSemantics
import app.theme2.JupiterDimens as AppDimens
import theme.AppSizes
import app.theme2.AppTheme

@Composable
internal fun AppTheme.TemperatureCardLayout(
    roomState: SensorCardData<RoomTemperatures>,
    onClick: () -> Unit,
    modifier: Modifier,
    highlighted: Boolean,
    showAlert: Boolean,
    showWarning: Boolean
) {
    Box {
        SensorCard(
            roomState,
            onClick,
            modifier,
            highlighted,
            { TemperatureTextContent(roomState) },
            { TemperatureIconContent(showWarning, showAlert) }
        )
        // The badge is a later child of the Box, so it draws over the card, aligned to the box's
        // top end with 12 dp of bottom padding.
        if (showAlert) {
            JupiterIconBadge(
                "!",
                JupiterIconBadgeStyle.Caution,
                e_2.c(Modifier.padding(bottom = 12.dp).align(Alignment.TopEnd), -5f)
                    .testTag("Live.App.Warning.Badge")
                    .withTestSemantics(),
                AppDimens.badgeSize,
                AppSizes.badgeIconSize
            )
        }
    }
}
