/*
 * Sets the red key tag's badge colour; iconColor repeats DarkSchemeConfigurer's white value.
 */
package app.theme2

import app.theme.KeyTagBuilder

internal object RedColorsConfigurer : (KeyTagBuilder) -> Unit {

    override fun invoke(builder: KeyTagBuilder) {
        builder.badgeColor = 4289348431L
        builder.iconColor = 4294967295L
    }
}
