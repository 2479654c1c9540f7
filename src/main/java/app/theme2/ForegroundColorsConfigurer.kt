/*
 * Sets the primary, secondary, tertiary, negative and action colours of a ForegroundBuilder, each
 * to a fixed value.
 */
package app.theme2

import app.theme.ForegroundBuilder

internal object ForegroundColorsConfigurer : (ForegroundBuilder) -> Unit {

    override fun invoke(builder: ForegroundBuilder) {
        builder.primary = 3843890459L
        builder.secondary = 3424460059L
        builder.tertiary = 2149391643L
        builder.negative = 4291102480L
        builder.action = 4279662525L
    }
}
