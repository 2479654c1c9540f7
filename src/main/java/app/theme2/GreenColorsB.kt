/*
 * Sets an AccentBuilder's color and negative fields; the negative value matches the blue, red and
 * yellow accents.
 */
package app.theme2

import app.theme.AccentBuilder

internal object GreenColorsB : (AccentBuilder)-> Unit{
    override fun invoke(green: AccentBuilder) {
        green.apply {
            this.color = 0xFF213D32
            this.negative = 0xFFFF8180
        }
    }
}
