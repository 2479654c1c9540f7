/*
 * Sets the green key tag's badge colour; iconColor repeats DarkSchemeConfigurer's white value.
 */
package app.theme2

import app.theme.KeyTagBuilder

internal object GreenColorsConfigurer : (KeyTagBuilder) -> Unit {

    override fun invoke(builder: KeyTagBuilder) {
        builder.badgeColor = 4280378186L
        builder.iconColor = 4294967295L
    }
}
