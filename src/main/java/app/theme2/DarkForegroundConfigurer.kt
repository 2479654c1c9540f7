package app.theme2

import app.theme.ForegroundBuilder

/**
 * Dark counterpart of ForegroundColorsConfigurer: the same alpha steps (0xE5, 0xCC, 0x80) over
 * white, and the negative and action colors of the dark accents and dark blue.
 */
internal object DarkForegroundConfigurer : (ForegroundBuilder) -> Unit {

    override fun invoke(builder: ForegroundBuilder) {
        builder.primary = 0xE5FFFFFF
        builder.secondary = 0xCCFFFFFF
        builder.tertiary = 0x80FFFFFF
        builder.negative = 0xFFFB5E5E
        builder.action = 0xFF66A8D8
    }
}
