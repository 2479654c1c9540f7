/*
 * Lays out badges in one row sorted by style order and replaces those that do not fit with a "+N"
 * badge. Without maxCount, the measured row width sets the limit; a width of 0 still yields one
 * slot.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens
import com.selvozo.jupiter.component.JupiterIconBadgeStyle

@Composable
fun IconBadgeRow(
    badges: List<SensorIconSpec>,
    modifier: Modifier,
    maxCount: Int?,
) {
    val density = LocalDensity.current
    // Set by onSizeChanged after layout; because it is read below, the row recomposes when the
    // width changes.
    var availableWidthPx by remember { mutableIntStateOf(0) }
    val spacingDp = IconBadgeRowDefaults.spacing

    val sorted = badges.sortedWith(BadgeOrderComparator())
    val rowModifier = modifier.fillMaxWidth()

    Row(
        modifier = rowModifier.onSizeChanged { availableWidthPx = it.width },
        horizontalArrangement = Arrangement.spacedBy(spacingDp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without an explicit limit, fit as many badges as the measured width allows
        val effectiveMax = maxCount ?: run {
            val spacingPx = with(density) { spacingDp.toPx() }
            val badgeSizePx = with(density) { JupiterDimens.badgeSize.toPx() }
            // n badges with n-1 gaps need n*badge + (n-1)*spacing, so adding one spacing to the
            // width and dividing by badge+spacing gives n; e.g. width 100, badge 20, spacing 12
            // gives 112/32 = 3.
            val maxFromWidth = ((availableWidthPx + spacingPx) / (badgeSizePx + spacingPx)).toInt()
            maxOf(maxFromWidth, 1)
        }

        val needsOverflow = sorted.size > effectiveMax
        // On overflow, one slot goes to the "+N" badge; e.g. 5 badges with a max of 3 show 2 icons
        // and "+3".
        val iconSlots = if (needsOverflow) effectiveMax - 1 else effectiveMax
        val overflowCount = maxOf(0, sorted.size - iconSlots)

        for (spec in sorted.take(iconSlots)) {
            IconBadgeFromResource(
                resId = spec.iconId,
                style = spec.style,
                size = JupiterDimens.badgeSize,
            )
        }

        if (overflowCount > 0) {
            // The hidden badges are exactly the tail after the shown icons, because overflowCount
            // equals sorted.size minus iconSlots.
            val overflowSpecs = sorted.takeLast(overflowCount)
            val styles = overflowSpecs.map { it.style }.toSet()
            // Alert outranks Caution, and any other mix falls back to White.
            val overflowStyle = when {
                styles.contains(JupiterIconBadgeStyle.Alert) -> JupiterIconBadgeStyle.Alert
                styles.contains(JupiterIconBadgeStyle.Caution) -> JupiterIconBadgeStyle.Caution
                else -> JupiterIconBadgeStyle.White
            }
            TextBadge(
                text = "+$overflowCount",
                style = overflowStyle,
                size = JupiterDimens.badgeSize,
            )
        }
    }
}

object IconBadgeRowDefaults {
    val spacing: Dp = 12.dp
}
