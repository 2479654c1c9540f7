/*
 * Fills an AccentBuilder: color repeats DarkSchemeConfigurer's black value, and negative takes a
 * value of its own.
 */
package app.theme2

import app.theme.AccentBuilder

internal object BlackContainerConfigurer : (AccentBuilder) -> Unit {

    override fun invoke(builder: AccentBuilder) {
        builder.color = 4279176974L
        builder.negative = 4294663774L
    }
}
