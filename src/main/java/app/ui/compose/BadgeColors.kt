package app.ui.compose

import androidx.compose.ui.graphics.Color
import app.theme.Colors
import com.selvozo.jupiter.component.JupiterIconBadgeStyle

/**
 * The fill of a badge of [style]: the strong colour of its meaning (alert red, caution yellow,
 * success green, note blue), or white, black or grey.
 */
fun Colors.badgeBackground(style: JupiterIconBadgeStyle): Color = when (style) {
    JupiterIconBadgeStyle.Alert -> red.primary
    JupiterIconBadgeStyle.Caution -> yellow.primary
    JupiterIconBadgeStyle.Success -> green.primary
    JupiterIconBadgeStyle.Note -> blue.primary
    JupiterIconBadgeStyle.White -> white
    JupiterIconBadgeStyle.Black -> black
    JupiterIconBadgeStyle.Grey -> background.secondary
}

/**
 * What is drawn on a badge of [style]: white on the strong fills, black on caution yellow, the
 * primary foreground on white and grey.
 */
fun Colors.badgeContent(style: JupiterIconBadgeStyle): Color = when (style) {
    JupiterIconBadgeStyle.Alert,
    JupiterIconBadgeStyle.Success,
    JupiterIconBadgeStyle.Note,
    JupiterIconBadgeStyle.Black -> white
    JupiterIconBadgeStyle.Caution -> black
    JupiterIconBadgeStyle.White,
    JupiterIconBadgeStyle.Grey -> foreground.primary
}
