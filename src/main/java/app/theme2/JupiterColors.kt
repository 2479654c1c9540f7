/*
 * Builds the light and dark palettes once, when the object is first used, and turns each into a
 * Material ColorScheme. Both palettes start from the same default arguments to
 * ColorsBuilder.buildColors and differ only in the scheme function given as setup. The Material
 * schemes then read their foreground, background, white and black colours from the built palettes,
 * and LocalColors hands a palette to composables.
 */
package app.theme2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.theme.Accents
import app.theme.Background
import app.theme.Colors
import app.theme.ColorsBuilder
import app.theme.Foreground
import app.theme.KeyTags
import app.theme.Supplementary
import app.theme.ThemeColors

/**
 * The light and dark palettes, built once from their scheme configurers, and the Material color
 * schemes that JupiterThemeContent derives from them.
 */
object JupiterColors {

    /**
     * Declared before the schemes below because object properties are initialised in source order;
     * moved after them, lightColors would read a themeColors that is still null.
     */
    val themeColors: ThemeColors = ThemeColors(
        light = build(LightSchemeConfigurer),
        dark = build(DarkSchemeConfigurer),
    )

    val lightColors: Colors get() = themeColors.light
    val darkColors: Colors get() = themeColors.dark

    val lightColorScheme: ColorScheme = lightColors.run {
        // The light on-colours are white and the dark ones black. Background and surface share
        // background.primary, and the faint tertiary foreground serves as the outline.
        lightColorScheme(
            primary = foreground.action,
            onPrimary = white,
            secondary = foreground.secondary,
            onSecondary = white,
            background = background.primary,
            onBackground = foreground.primary,
            surface = background.primary,
            onSurface = foreground.primary,
            surfaceVariant = background.secondary,
            onSurfaceVariant = foreground.secondary,
            error = foreground.negative,
            onError = white,
            outline = foreground.tertiary,
        )
    }

    val darkColorScheme: ColorScheme = darkColors.run {
        darkColorScheme(
            primary = foreground.action,
            onPrimary = black,
            secondary = foreground.secondary,
            onSecondary = black,
            background = background.primary,
            onBackground = foreground.primary,
            surface = background.primary,
            onSurface = foreground.primary,
            surfaceVariant = background.secondary,
            onSurfaceVariant = foreground.secondary,
            error = foreground.negative,
            onError = black,
            outline = foreground.tertiary,
        )
    }

    /** The palette JupiterThemeContent provides; outside it, the light one. */
    val LocalColors: ProvidableCompositionLocal<Colors> = staticCompositionLocalOf { lightColors }

    /**
     * Both palettes get these same starting arguments, so only scheme, passed as setup, tells them
     * apart.
     */
    private fun build(scheme: (ColorsBuilder) -> Unit): Colors = ColorsBuilder.buildColors(
        foreground = Foreground.DEFAULT,
        background = Background.DEFAULT,
        white = 0L,
        black = 0L,
        transparent = 0L,
        red = Supplementary.DEFAULT,
        green = Supplementary.DEFAULT,
        blue = Supplementary.DEFAULT,
        yellow = Supplementary.DEFAULT,
        accents = Accents.DEFAULT,
        keyTags = KeyTags.DEFAULT,
        setup = scheme,
    )
}
