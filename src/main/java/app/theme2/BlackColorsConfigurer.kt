/*
 * Sets the black key tag: badgeColor repeats DarkSchemeConfigurer's black value, and iconColor
 * repeats its white.
 */
package app.theme2

import app.theme.KeyTagBuilder

internal object BlackColorsConfigurer : (KeyTagBuilder) -> Unit {

    override fun invoke(builder: KeyTagBuilder) {
        builder.badgeColor = 4279176974L
        builder.iconColor = 4294967295L
    }
}
