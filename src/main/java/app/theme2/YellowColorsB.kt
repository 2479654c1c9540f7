/*
 * Sets an AccentBuilder's color and negative fields; the negative value matches the blue, green
 * and red accents.
 */
package app.theme2

import app.theme.AccentBuilder

internal object YellowColorsB : (AccentBuilder)-> Unit{
    override fun invoke(yellow: AccentBuilder) {
        yellow.apply {
            this.color = 0xFF4B382B
            this.negative = 0xFFFF8180
        }
    }
}
