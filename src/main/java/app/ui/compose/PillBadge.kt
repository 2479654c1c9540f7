package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.ContentSlot
import app.theme2.JupiterDimens
import app.ui.text.TextStyleHelper
import com.selvozo.jupiter.component.PillStyle

@Composable
fun showPill(
    text: String,
    modifier: Modifier,
    style: PillStyle = PillStyle.NORMAL,
    emphasized: Boolean = true
) {
    // Both `when` blocks are exhaustive over PillStyle, so a new style needs a branch in each.
    ContentSlot {
        val backgroundColor = when (style) {
            PillStyle.WARNING -> AppTheme.colors.yellow.secondary
            PillStyle.NORMAL -> AppTheme.colors.background.secondary
            PillStyle.BATTERY_LOW -> AppTheme.colors.red.secondary
        }
        val contentColor = when (style) {
            PillStyle.WARNING -> AppTheme.colors.foreground.primary
            // The emphasized flag only changes NORMAL pills; WARNING and BATTERY_LOW ignore it.
            PillStyle.NORMAL -> if (emphasized) AppTheme.colors.foreground.primary else AppTheme.colors.foreground.secondary
            PillStyle.BATTERY_LOW -> AppTheme.colors.foreground.primary
        }
        // Modifier order matters: clip before background keeps the fill inside the rounded
        // corners, and padding last keeps it inside the coloured area.
        Text(
            text = text,
            modifier = modifier
                .clip(RoundedCornerShape(JupiterDimens.cornerRadius))
                .background(backgroundColor)
                .wrapContentSize()
                .padding(horizontal = 8.dp, vertical = 3.dp),
            color = contentColor,
            style = TextStyleHelper.withLineHeight(AppTheme.typography.bodyExtraSmall, 1.4f)
        )
    }
}
