/*
 * Holds five foreground colors for one palette; DEFAULT leaves all of them unspecified until built
 * through buildForeground.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Foreground(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val negative: Color,
    val action: Color
) {
    companion object {
        val DEFAULT = Foreground(
            primary = Color.Unspecified,
            secondary = Color.Unspecified,
            tertiary = Color.Unspecified,
            negative = Color.Unspecified,
            action = Color.Unspecified
        )
    }
}
