/*
 * Sets an AccentBuilder's color and negative fields; the negative value matches the blue, green
 * and yellow accents.
 */
package app.theme2

import app.theme.AccentBuilder

internal object RedColorsB : (AccentBuilder)-> Unit{
    override fun invoke(red: AccentBuilder) {
        red.apply {
            this.color = 0xFF5A262C
            this.negative = 0xFFFF8180
        }
    }
}
