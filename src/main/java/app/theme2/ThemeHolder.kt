package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object ThemeHolder {

    /**
     * The lambda builds a fresh JupiterTypography(), never defaultInstance, so identity checks
     * between them fail.
     */
    val instanceHolder: ProvidableCompositionLocal<JupiterTypography> =
        staticCompositionLocalOf { JupiterTypography() }

    val defaultInstance: JupiterTypography = JupiterTypography()
}
