/*
 * These are composable pieces of the temperatures screen: an average card, the screen header, and
 * thin wrappers. The wrappers call shared scaffold, card and section-list composables inside a
 * ContentSlot. The scaffold content combines ScreenHeader, TemperatureAverageCard and
 * TemperatureSectionList for the success state. TemperaturesScreen and TemperatureSelectionContent
 * only forward their arguments.
 */
package com.selvozo.crow.home.products.temperatures

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lanredex.temperature.TemperatureCardLayout
import app.lanredex.temperature.TemperatureSectionsContent
import app.lanredex.temperature.TemperaturesScaffold
import app.theme2.AppTheme
import app.theme2.ContentSlot
import app.ui.compose.ComposableItem
import app.ui.compose.HeaderComposables
import app.ui.compose.JupiterCard
import app.ui.modifier.applyCardStyle
import app.ui.text.limitFontScale
import com.selvozo.crow.R
import com.selvozo.jupiter.component.JupiterCardColorStyle
import com.selvozo.models.lanredex.LanreDexTemperatures
import lanredex.sensorcard.SensorCardData
import kotlinx.collections.immutable.ImmutableList

/**
 * The card shows a title, an optional subtitle, an optional warning icon and the average in
 * degrees. The border colour depends on highlighted.
 */
@Composable
fun TemperatureAverageCard(average: Int?, highlighted: Boolean, modifier: Modifier = Modifier, showWarning: Boolean = false, subtitle: String, contentDescription: String? = null) {
    JupiterCard(
        modifier = modifier.fillMaxWidth().padding(bottom = 24.dp).applyCardStyle(),
        style = JupiterCardColorStyle.Outlined,
        border = BorderStroke(
            1.dp,
            if (highlighted) {
                // The accent border is used only when highlighted is true; otherwise the border
                // takes the surface background colour.
                AppTheme.colors.accent.primary
            } else {
                AppTheme.colors.background.surface
            }
        )
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // Each text in this card caps its font scaling with limitFontScale(1.1f).
                Text(
                    text = AppTheme.stringResource(R.string.temperature_average),
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = AppTheme.typography.titleSmall.limitFontScale(1.1f),
                    color = AppTheme.colors.content.text
                )
                // An empty subtitle draws no second text, so the column holds only the title.
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        style = AppTheme.typography.bodySmall.copy(lineHeight = 16.sp).limitFontScale(1.1f),
                        color = AppTheme.colors.content.text
                    )
                }
            }
            // The weighted spacer takes up the remaining row width, which pushes the icon and the
            // average to the end of the row.
            Spacer(Modifier.weight(1f))
            // contentDescription defaults to null, which marks the icon as decorative for
            // accessibility services unless a caller supplies text.
            if (showWarning) {
                Icon(
                    modifier = Modifier.padding(end = 8.dp, bottom = 2.dp),
                    painter = painterResource(id = R.drawable.ic_warning),
                    contentDescription = contentDescription,
                    tint = AppTheme.colors.content.error,
                )
            }
            // A null average renders as "__" followed by the degree sign. For example, 21 shows as
            // 21° and null shows as __°.
            Text(
                modifier = Modifier.padding(vertical = 8.dp).testTag("qa-room_average-identifier"),
                text = "${average ?: "__"}\u00B0",
                style = AppTheme.typography.headlineMedium.limitFontScale(1.1f),
                color = AppTheme.colors.content.text,
                maxLines = 1
            )
        }
    }
}

/**
 * The arguments are passed to TemperaturesScaffold by position, and refresh goes last there
 * although it comes before onPlaceSelect here. Any change to either parameter order must keep the
 * two in step.
 */
@Composable
internal fun TemperaturesScreen(data: TemperatureState, onConnectionError: () -> Unit, refresh: () -> Unit, onPlaceSelect: (Int) -> Unit, modifier: Modifier = Modifier) {
    ContentSlot {
        TemperaturesScaffold(modifier, data, onConnectionError, onPlaceSelect, refresh)
    }
}

/**
 * sensorCard is passed on as roomState. enabled defaults to false, so a caller that omits it
 * passes false to TemperatureCardLayout.
 */
@Composable
internal fun TemperatureSelectionContent(sensorCard: SensorCardData, onClick: () -> Unit, modifier: Modifier = Modifier, highlighted: Boolean = false, showWarning: Boolean = false, enabled: Boolean = false) {
    ContentSlot {
        TemperatureCardLayout(
            modifier = modifier,
            roomState = sensorCard,
            onClick = onClick,
            highlighted = highlighted,
            showWarning = showWarning,
            enabled = enabled,
        )
    }
}

@Composable
internal fun ScreenHeader(state: TemperatureState) {
    // testTag comes before padding in the modifier chain, so the tagged node's bounds include the
    // 24dp bottom padding. The trailing actions slot is left empty.
    HeaderComposables.showHeader(
        modifier = Modifier.testTag("Temperatures.Screen.Header").padding(bottom = 24.dp),
        title = AppTheme.stringResource(R.string.temperatures_title),
        subtitle = AppTheme.stringResource(R.string.temperatures_subtitle),
        titleStyle = AppTheme.typography.headlineSmall,
        trailingActions = {
        }
    )
}

@Composable
internal fun TemperatureSectionList(
    temperatures: LanreDexTemperatures,
    alerts: ImmutableList<Any>,
    onRoomClick: (Int) -> Unit,
    headerItems: ImmutableList<ComposableItem>,
    modifier: Modifier,
) {
    ContentSlot {
        // Named arguments are used here, so the parameter order of TemperatureSectionsContent does
        // not matter, unlike the positional scaffold call above.
        TemperatureSectionsContent(
            temperatures = temperatures,
            headerItems = headerItems,
            modifier = modifier,
            alerts = alerts,
            onRoomClick = onRoomClick,
        )
    }
}
