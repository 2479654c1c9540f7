/*
 * Holds a pair of primary and secondary colors for one supplementary hue; DEFAULT leaves both
 * unspecified.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Supplementary(
    val primary: Color,
    val secondary: Color
) {
    companion object {
        val DEFAULT = Supplementary(
            primary = Color.Unspecified,
            secondary = Color.Unspecified
        )
    }
}
