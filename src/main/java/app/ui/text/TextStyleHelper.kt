package app.ui.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.isSpecified

/**
 * Helpers that derive one text style from another.
 */
object TextStyleHelper {

    /**
     * [style] with a line height of [factor] times its font size (1.4f gives 14sp text 19.6sp
     * lines); a style without a font size is returned as it is.
     */
    fun withLineHeight(style: TextStyle, factor: Float): TextStyle =
        if (style.fontSize.isSpecified) style.copy(lineHeight = style.fontSize * factor) else style
}
