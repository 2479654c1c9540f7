/*
 * Mutable light and dark palettes, both starting at Colors.DEFAULT.
 */
package app.theme

class ThemeColorsBuilder {
    var light: Colors = Colors.DEFAULT
    var dark: Colors = Colors.DEFAULT
}
