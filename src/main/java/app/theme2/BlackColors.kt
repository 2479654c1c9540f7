/*
 * Sets an AccentBuilder's color and negative fields, and can be passed as an (AccentBuilder) ->
 * Unit block.
 */
package app.theme2

import app.theme.AccentBuilder

internal object BlackColors : (AccentBuilder)-> Unit{
    override fun invoke(black: AccentBuilder) {
        black.apply {
            this.color = 0xFF0F0F0E
            this.negative = 0xFFFB5E5E

        }
    }
}
