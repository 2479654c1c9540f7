/*
 * Holds a whole palette: nested groups for foreground, background, four supplementary colors,
 * accents and key tags, plus three single colors. DEFAULT is built entirely from the nested
 * DEFAULT values and Color.Unspecified, so every color in it is unspecified.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Colors(
    val foreground: Foreground,
    val background: Background,
    val white: Color,
    val black: Color,
    val transparent: Color,
    val red: Supplementary,
    val green: Supplementary,
    val blue: Supplementary,
    val yellow: Supplementary,
    val accents: Accents,
    val keyTags: KeyTags
) {
    /**
     * ThemeColorsBuilder uses this as the starting value for both light and dark.
     */
    companion object {
        val DEFAULT: Colors = Colors(
            foreground = Foreground.DEFAULT,
            background = Background.DEFAULT,
            white = Color.Unspecified,
            black = Color.Unspecified,
            transparent = Color.Unspecified,
            red = Supplementary.DEFAULT,
            green = Supplementary.DEFAULT,
            blue = Supplementary.DEFAULT,
            yellow = Supplementary.DEFAULT,
            accents = Accents.DEFAULT,
            keyTags = KeyTags.DEFAULT
        )
    }
}
