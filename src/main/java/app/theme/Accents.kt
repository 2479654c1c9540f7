/*
 * Groups five accents by color name into one immutable value; DEFAULT fills every slot with
 * Accent.DEFAULT, so all ten colors are unspecified.
 */
package app.theme

data class Accents(
    val black: Accent,
    val blue: Accent,
    val red: Accent,
    val yellow: Accent,
    val green: Accent
) {
    companion object {
        val DEFAULT = Accents(
            black = Accent.DEFAULT,
            blue = Accent.DEFAULT,
            red = Accent.DEFAULT,
            yellow = Accent.DEFAULT,
            green = Accent.DEFAULT
        )
    }
}
