/*
 * Bundles ten theme colors beyond Material's Colors, which ProvideCrowTheme fills from a light or
 * dark set and exposes through LocalCrowExtendedColors.
 */
package crow.theme

import androidx.compose.ui.graphics.Color

data class CrowExtendedColors(
    val disabledSurface: Color,
    val disabledComponent: Color,
    val disabledSecondary: Color,
    val onDisabledComponent: Color,
    val divider: Color,
    val defaultContentColor: Color,
    val footerOverlayColor: Color,
    val onFooterOverlay: Color,
    val foregroundPrimary: Color,
    val foregroundSecondary: Color,
)
