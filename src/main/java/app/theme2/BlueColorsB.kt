/*
 * Sets an AccentBuilder's color and negative fields; the negative value matches the green, red and
 * yellow accents.
 */
package app.theme2

import app.theme.AccentBuilder

internal object BlueColorsB : (AccentBuilder) -> Unit{
    override fun invoke(blue : AccentBuilder) {
        blue.apply {
            this.color = 0xFF1A3A51
            this.negative = 0xFFFF8180
        }
    }
}
