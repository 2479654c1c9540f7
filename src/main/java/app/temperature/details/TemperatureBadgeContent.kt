/*
 * Wraps an icon in an IconBadge of the given style with 11 dp horizontal and 4 dp vertical
 * padding. Both aliases point to JupiterDimens: size takes its standard value, iconSize its icon
 * value.
 */
package app.temperature.details

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.selvozo.jupiter.component.JupiterIconBadgeStyle
import app.ui.compose.IconBadge
import app.theme2.JupiterDimens as BadgeSizes
import app.theme2.JupiterDimens as IconSizes

@Composable
fun TemperatureBadgeContent(
    iconRes: Int,
    badgeStyle: JupiterIconBadgeStyle
) {
    val contentPadding = PaddingValues(
        horizontal = 11.dp,
        vertical = 4.dp
    )

    IconBadge(
        iconRes = iconRes,
        style = badgeStyle,
        size = IconSizes.standard,
        iconSize = BadgeSizes.icon,
        contentPadding = contentPadding
    )
}
