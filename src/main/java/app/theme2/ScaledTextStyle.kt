package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

/**
 * [style] as it is while the user's font scale is at most [maxFontScale]; above that, its font
 * size and line height shrink so that the text grows no further than [maxFontScale] would.
 */
@Composable
@ReadOnlyComposable
fun scaledTextStyle(style: TextStyle, maxFontScale: Float = 1.3f): TextStyle {
    val fontScale = LocalDensity.current.fontScale
    if (fontScale <= maxFontScale) return style
    val factor = maxFontScale / fontScale
    return style.copy(
        fontSize = style.fontSize.scaled(factor),
        lineHeight = style.lineHeight.scaled(factor),
    )
}

private fun TextUnit.scaled(factor: Float): TextUnit = if (isSpecified) this * factor else this
