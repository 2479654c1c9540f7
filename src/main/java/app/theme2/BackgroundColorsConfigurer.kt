package app.theme2

import app.theme.BackgroundBuilder

internal object BackgroundColorsConfigurer : (BackgroundBuilder) -> Unit {

    override fun invoke(builder: BackgroundBuilder) {
        builder.primary = 4294769402L
        builder.secondary = 4293979886L
        builder.tertiary = 4293124577L
        builder.quaternary = 4294243058L
        // neutral matches builder.black in DarkSchemeConfigurer. Editing one alone makes them
        // differ.
        builder.neutral = 4279176974L
    }
}
