/*
 * Builds the app theme. One darkTheme flag picks matching Material and extended palettes.
 * ProvideCrowTheme then puts those palettes, the shared typography, a translation service and a
 * branding provider into composition locals before wrapping content in MaterialTheme. Descendants
 * read these through the Local values declared here. Extended colors and typography fall back to
 * harmless defaults, but translation and branding throw when read outside a provider. Screens,
 * previews and tests that read them must therefore sit inside ProvideCrowTheme or their own
 * provider.
 */
package crow.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.branding.BrandingProvider
import app.session.RealTranslationService
import app.theme.ThemeColors
import translation.ResourceTranslationService

/**
 * This default is used only when no provider sits above the reader, and every field is
 * Color.Unspecified, so code outside ProvideCrowTheme gets no error, just unspecified colors.
 * Because the local is static, changing the provided value recomposes the whole provided subtree
 * rather than only tracked readers.
 */
val LocalCrowExtendedColors = staticCompositionLocalOf {
    CrowExtendedColors(
        disabledSurface = Color.Unspecified,
        disabledComponent = Color.Unspecified,
        disabledSecondary = Color.Unspecified,
        onDisabledComponent = Color.Unspecified,
        divider = Color.Unspecified,
        defaultContentColor = Color.Unspecified,
        footerOverlayColor = Color.Unspecified,
        onFooterOverlay = Color.Unspecified,
        foregroundPrimary = Color.Unspecified,
        foregroundSecondary = Color.Unspecified,
    )
}

/**
 * Reads outside a provider fall back to a fresh CrowTypography holding all default styles.
 */
val LocalCrowTypography = staticCompositionLocalOf { CrowTypography() }
/**
 * A single shared instance, so every recomposition of ProvideCrowTheme provides the same object.
 */
private val DefaultTypography = CrowTypography()

/**
 * The default lambda runs only when no provider exists, so reading current outside a provider
 * throws IllegalStateException; ProvideCrowTheme always provides a value.
 */
val LocalCrowTranslation =
    compositionLocalOf<RealTranslationService> { throw IllegalStateException("No Translation provided") }

/**
 * The same rule as translation applies: with no provider the read throws IllegalStateException,
 * though ProvideCrowTheme always supplies at least EmptyBranding.
 */
val LocalCrowBranding =
    compositionLocalOf<BrandingProvider> { throw IllegalStateException("No Branding provided") }

/**
 * Every light field comes from ChimePageContent except disabledSecondary, which is taken from the
 * light ThemeColors secondary foreground.
 */
private val LightExtendedColors = CrowExtendedColors(
    disabledSurface = ChimePageContent.disabledSurface,
    disabledComponent = ChimePageContent.disabledComponent,
    disabledSecondary = ThemeColors.light.foreground.secondary,
    onDisabledComponent = ChimePageContent.onDisabledComponent,
    divider = ChimePageContent.divider,
    defaultContentColor = ChimePageContent.defaultContentColor,
    footerOverlayColor = ChimePageContent.footerOverlayColor,
    onFooterOverlay = ChimePageContent.onFooterOverlay,
    foregroundPrimary = ChimePageContent.foregroundPrimary,
    foregroundSecondary = ChimePageContent.foregroundSecondary,
)

/**
 * Dark counterpart drawn from ActiveScreen; disabledSecondary again comes from ThemeColors, here
 * the dark secondary foreground.
 */
private val DarkExtendedColors = CrowExtendedColors(
    disabledSurface = ActiveScreen.disabledSurface,
    disabledComponent = ActiveScreen.disabledComponent,
    disabledSecondary = ThemeColors.dark.foreground.secondary,
    onDisabledComponent = ActiveScreen.onDisabledComponent,
    divider = ActiveScreen.divider,
    defaultContentColor = ActiveScreen.defaultContentColor,
    footerOverlayColor = ActiveScreen.footerOverlayColor,
    onFooterOverlay = ActiveScreen.onFooterOverlay,
    foregroundPrimary = ActiveScreen.foregroundPrimary,
    foregroundSecondary = ActiveScreen.foregroundSecondary,
)

/**
 * Maps ThemeColors onto Material slots: primary and primaryVariant share the action color, and
 * onSecondary and onError both use the secondary background.
 */
private val LightColors = Colors(
    primary = ThemeColors.light.foreground.action,
    primaryVariant = ThemeColors.light.foreground.action,
    secondary = ThemeColors.light.red.default,
    secondaryVariant = ThemeColors.light.green.default,
    background = ThemeColors.light.background.primary,
    surface = ThemeColors.light.background.secondary,
    error = ThemeColors.light.foreground.negative,
    onPrimary = ThemeColors.light.onAction,
    onSecondary = ThemeColors.light.background.secondary,
    onBackground = ThemeColors.light.foreground.tertiary,
    onSurface = ThemeColors.light.foreground.secondary,
    onError = ThemeColors.light.background.secondary,
    isLight = true
)

/**
 * Mirrors LightColors slot for slot using the dark ThemeColors; isLight = false tells Material
 * components that this palette is dark.
 */
private val DarkColors = Colors(
    primary = ThemeColors.dark.foreground.action,
    primaryVariant = ThemeColors.dark.foreground.action,
    secondary = ThemeColors.dark.red.default,
    secondaryVariant = ThemeColors.dark.green.default,
    background = ThemeColors.dark.background.primary,
    surface = ThemeColors.dark.background.secondary,
    error = ThemeColors.dark.foreground.negative,
    onPrimary = ThemeColors.dark.onAction,
    onSecondary = ThemeColors.dark.background.secondary,
    onBackground = ThemeColors.dark.foreground.tertiary,
    onSurface = ThemeColors.dark.foreground.secondary,
    onError = ThemeColors.dark.background.secondary,
    isLight = false
)

/**
 * darkTheme defaults to the system setting at call time. brandingProvider defaults to
 * EmptyBranding, whose methods throw when called, so real screens must pass a provider.
 */
@Composable
fun ProvideCrowTheme(
    translationService: RealTranslationService? = null,
    darkTheme: Boolean = isSystemInDarkTheme(),
    brandingProvider: BrandingProvider = EmptyBranding(),
    content: @Composable () -> Unit
) {
    // Both palettes come from the same flag, so Material and extended colors always switch
    // together; for example, darkTheme = true yields DarkExtendedColors and DarkColors.
    val extendedColors = if (darkTheme) DarkExtendedColors else LightExtendedColors
    val colors = if (darkTheme) DarkColors else LightColors
    // A null service falls back to a ResourceTranslationService built from the current Android
    // Context; a passed service is used as is.
    val translationService = translationService ?: ResourceTranslationService(LocalContext.current)

    // The providers wrap MaterialTheme so content inside sees them. LocalContentColor is seeded
    // with the chosen palette's defaultContentColor.
    CompositionLocalProvider(
        LocalCrowExtendedColors provides extendedColors,
        LocalCrowTypography provides DefaultTypography,
        LocalContentColor provides extendedColors.defaultContentColor,
        LocalCrowTranslation provides translationService,
        LocalCrowBranding provides brandingProvider
    ) {
        // Material's own Typography keeps its default sizes but uses IconSet.icons as its font
        // family; the Crow text styles arrive separately through LocalCrowTypography.
        MaterialTheme(
            colors = colors,
            typography = Typography(defaultFontFamily = IconSet.icons),
            content = content
        )
    }
}
