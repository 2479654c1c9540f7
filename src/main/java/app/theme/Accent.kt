/*
 * Holds one accent as a main color and a negative color; DEFAULT leaves both unspecified.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class Accent(val color: Color, val negative: Color) {
    companion object {
        val DEFAULT = Accent(
            color = Color.Unspecified,
            negative = Color.Unspecified
        )
    }
}
