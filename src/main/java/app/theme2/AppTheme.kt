package app.theme2

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.branding.Branding
import app.display.DisplayMetrics
import app.resources.ResourceProvider
import app.theme.Colors

/**
 * The scope every themed content runs in (JupiterThemeContent and ContentSlot call their content
 * on it): the palette, the typography, the texts, the branding and the display metrics that the
 * enclosing theme provides.
 */
object AppTheme {

    val colors: Colors
        @Composable @ReadOnlyComposable get() = JupiterColors.LocalColors.current

    val typography: JupiterTypography
        @Composable @ReadOnlyComposable get() = ThemeHolder.instanceHolder.current

    val resources: ResourceProvider
        @Composable @ReadOnlyComposable get() = TranslationsLocal.current

    val branding: Branding
        @Composable @ReadOnlyComposable get() = BrandingLocal.current

    val displayMetrics: DisplayMetrics
        @Composable @ReadOnlyComposable get() = DisplayMetricsLocal.current

    @Composable
    @ReadOnlyComposable
    fun stringResource(@StringRes id: Int): String = resources.getString(id)

    @Composable
    @ReadOnlyComposable
    fun stringResource(@StringRes id: Int, vararg formatArgs: Any?): String =
        resources.formatResource(*formatArgs, id = id)
}
