/*
 * Pairs the light palette with the dark palette.
 */
package app.theme

data class ThemeColors(
    val light: Colors,
    val dark: Colors
)
