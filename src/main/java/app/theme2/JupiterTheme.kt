package app.theme2

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import app.branding.Branding
import app.display.DisplayMetrics
import app.resources.AndroidResourceProvider
import app.resources.ResourceProvider

/**
 * Static locals: each throws if read outside a provider, and providing a new value recomposes the
 * whole subtree rather than only the readers.
 */
val TranslationsLocal: ProvidableCompositionLocal<ResourceProvider> = staticCompositionLocalOf { error("No Translations provided!") }
val BrandingLocal: ProvidableCompositionLocal<Branding> = staticCompositionLocalOf { error("No Branding provided!") }
val DisplayMetricsLocal: ProvidableCompositionLocal<DisplayMetrics> = staticCompositionLocalOf { error("No DeviceDisplayMetrics provided!") }

/**
 * Runs [content] in [AppTheme] without applying any theme.
 */
@Composable
fun ContentSlot(content : @Composable AppTheme.() -> Unit) {
    // Nothing is provided here, so content reading TranslationsLocal, BrandingLocal or
    // DisplayMetricsLocal throws unless an outer theme supplies them.
    AppTheme.content()
}



/**
 * The core theme function that all other theme entry points delegate to.
 *
 * @param resourceProvider The provider for string resources. Falls back to a default Android provider.
 * @param branding The branding configuration. Falls back to a stub implementation.
 * @param displayMetrics The display metrics configuration. Falls back to a stub implementation.
 * @param darkTheme Whether to use the dark theme colors.
 * @param content The composable content to be themed.
 */
@Composable
fun JupiterThemeContent(
    resourceProvider: ResourceProvider?,
    branding: Branding?,
    displayMetrics: DisplayMetrics?,
    darkTheme: Boolean,
    content: @Composable AppTheme.() -> Unit
) {
    // Both lookups must use the same flag, or Material components and JupiterColors would disagree
    // on light or dark.
    val currentColorScheme = if (darkTheme) JupiterColors.darkColorScheme else JupiterColors.lightColorScheme
    val currentColors = if (darkTheme) JupiterColors.darkColors else JupiterColors.lightColors

    // --- Fallback Logic ---
    // Defaults are used only where a value is null.
    val finalResourceProvider = resourceProvider ?: AndroidResourceProvider(LocalContext.current)
    // The stub throws on any call, so content that uses BrandingLocal needs a real branding passed
    // in.
    val finalBranding = branding ?: BrandingStub()
    val finalDisplayMetrics = displayMetrics ?: DisplayMetricsStub()

    // --- Provide all CompositionLocals ---
    CompositionLocalProvider(
        JupiterColors.LocalColors provides currentColors,
        ThemeHolder.instanceHolder provides ThemeHolder.defaultInstance,
        TranslationsLocal provides finalResourceProvider,
        LocalContentColor provides currentColors.foreground.primary,
        BrandingLocal provides finalBranding,
        DisplayMetricsLocal provides finalDisplayMetrics
    ) {

        // The current Material shapes with a custom medium corner radius.
        val shapes = MaterialTheme.shapes
        // MaterialTheme.shapes here still comes from the enclosing theme, since the MaterialTheme
        // below is not applied yet.
        val themedShapes = Shapes(
            extraSmall = shapes.extraSmall,
            small = shapes.small,
            medium = RoundedCornerShape(JupiterDimens.cornerRadius),
            large = shapes.large,
            extraLarge = shapes.extraLarge
        )

        val typography = ThemeHolder.defaultInstance
        // number fills all three display slots; each heading then moves down one Material slot, so
        // heading1 lands in headlineLarge.
        val themedTypography = Typography(
            displayLarge = typography.number,
            displayMedium = typography.number,
            displaySmall = typography.number,
            headlineLarge = typography.heading1,
            headlineMedium = typography.heading2,
            headlineSmall = typography.heading3,
            titleLarge = typography.heading4,
            titleMedium = typography.heading5,
            titleSmall = typography.heading6,
            bodyLarge = typography.bodyLarge,
            bodyMedium = typography.bodyNormal,
            bodySmall = typography.bodySmall,
            labelLarge = typography.bodyExtraSmall,
            labelMedium = typography.bodyExtraSmall,
            labelSmall = typography.bodyExtraSmall
        )

        // Placed inside the provider so content sees both the Jupiter locals and the Material
        // theme.
        MaterialTheme(
            colorScheme = currentColorScheme,
            shapes = themedShapes,
            typography = themedTypography
        ) {
            AppTheme.content()
        }
    }
}

// --- Main Theme Entry Point ---

@Composable
fun JupiterThemeWithDefaults(
    resourceProvider: ResourceProvider?,
    branding: Branding? = null,
    displayMetrics: DisplayMetrics? = null,
    darkTheme: Boolean = isDarkTheme(),
    content: @Composable AppTheme.() -> Unit
) {
    // resourceProvider has no default and must be passed, though null selects the Android
    // fallback.
    JupiterThemeContent(
        resourceProvider = resourceProvider,
        branding = branding,
        displayMetrics = displayMetrics,
        darkTheme = darkTheme,
        content = content
    )
}

/**
 * Applies the theme with the given [darkTheme] and the default branding and display metrics.
 *
 * @param darkTheme Whether to use the dark theme colors.
 */
@Composable
fun JupiterThemeSimple(
    resourceProvider: ResourceProvider?,
    darkTheme: Boolean,
    content: @Composable AppTheme.() -> Unit
) {
    JupiterThemeContent(
        resourceProvider = resourceProvider,
        branding = null,
        displayMetrics = null,
        darkTheme = darkTheme,
        content = content
    )
}


@Composable
fun JupiterThemeOptional(
    resourceProvider: ResourceProvider?,
    darkTheme: Boolean = isDarkTheme(),
    content: @Composable AppTheme.() -> Unit
) {
    // Only the dark flag is chosen here; branding and display metrics always fall back to their
    // stubs.
    JupiterThemeSimple(resourceProvider, darkTheme, content)
}


/**
 * getDefaultNightMode is a plain static read, so a changed night mode shows only after the next
 * recomposition.
 */
@Composable
fun isDarkTheme(): Boolean {
    // 1 is MODE_NIGHT_NO, 2 is MODE_NIGHT_YES; anything else follows the system setting.
    return when (AppCompatDelegate.getDefaultNightMode()) {
        1 -> false
        2 -> true
        else -> isSystemInDarkTheme()
    }
}
