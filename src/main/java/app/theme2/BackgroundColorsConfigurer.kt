package app.theme2

import app.theme.BackgroundBuilder

internal object BackgroundColorsConfigurer : (BackgroundBuilder) -> Unit {

    override fun invoke(builder: BackgroundBuilder) {
        builder.primary = 4294769402L
        builder.secondary = 4293979886L
        builder.tertiary = 4293124577L
        builder.disabled = 4294243058L
        // inverted matches builder.black in DarkSchemeConfigurer. Editing one alone makes them
        // differ.
        builder.inverted = 4279176974L
    }
}
