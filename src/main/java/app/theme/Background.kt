/*
 * Holds five background colors for one palette; DEFAULT leaves every color unspecified, and
 * ColorsBuilder.setBackground fills it from Long values.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Background(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val disabled: Color,
    val inverted: Color
) {
    companion object {
        val DEFAULT = Background(
            primary = Color.Unspecified,
            secondary = Color.Unspecified,
            tertiary = Color.Unspecified,
            disabled = Color.Unspecified,
            inverted = Color.Unspecified
        )
    }
}
