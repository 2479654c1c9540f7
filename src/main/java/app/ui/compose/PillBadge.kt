package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.jupiter.component.PillStyle

/** A short status text on a rounded pill; a warning or low battery pill is drawn in the warning colour. */
@Composable
fun PillBadge(text: String, modifier: Modifier = Modifier, style: PillStyle = PillStyle.NORMAL) {
    val background = if (style == PillStyle.NORMAL) AppTheme.colors.background.tertiary else AppTheme.colors.yellow.primary
    Text(
        text = text,
        modifier = modifier.background(background, RoundedCornerShape(50)).padding(horizontal = 8.dp, vertical = 2.dp),
        style = AppTheme.typography.bodyExtraSmall,
        color = AppTheme.colors.foreground.primary,
    )
}
