package app.theme2

import androidx.compose.ui.text.TextStyle

/**
 * Defaults are read from AppTheme2.typography at construction; JupiterThemeContent maps these
 * fields back into Material slots shifted down, e.g. heading1 into headlineLarge.
 */
data class JupiterTypography(
    val number : TextStyle = AppTheme2.typography.displayLarge,
    val heading1 : TextStyle = AppTheme2.typography.displayMedium,
    val heading2 : TextStyle = AppTheme2.typography.displaySmall,
    val heading3 : TextStyle = AppTheme2.typography.headlineLarge,
    val heading4 : TextStyle = AppTheme2.typography.headlineMedium,
    val heading5 : TextStyle = AppTheme2.typography.headlineSmall,
    val heading6 : TextStyle = AppTheme2.typography.titleLarge,
    val bodyLarge : TextStyle = AppTheme2.typography.bodyLarge,
    val bodyNormal : TextStyle = AppTheme2.typography.titleMedium,
    val bodySmall : TextStyle = AppTheme2.typography.titleSmall,
    val bodyExtraSmall : TextStyle = AppTheme2.typography.labelMedium,
)
