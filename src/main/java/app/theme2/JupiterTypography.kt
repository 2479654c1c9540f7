/*
 * Named text styles. Each style defaults to a style from AppTheme2.Typography, so copy() can
 * override single styles. The field names do not follow the slot names they default from: heading1
 * defaults to displayMedium, and bodyNormal defaults to titleMedium.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle

data class JupiterTypography(
    val number : TextStyle = AppTheme2.Typography.displayLarge,
    val heading1 : TextStyle = AppTheme2.Typography.displayMedium,
    val heading2 : TextStyle = AppTheme2.Typography.displaySmall,
    val heading3 : TextStyle = AppTheme2.Typography.headlineLarge,
    val heading4 : TextStyle = AppTheme2.Typography.headlineMedium,
    val heading5 : TextStyle = AppTheme2.Typography.headlineSmall,
    val heading6 : TextStyle = AppTheme2.Typography.titleLarge,
    val bodyLarge : TextStyle = AppTheme2.Typography.bodyLarge,
    val bodyNormal : TextStyle = AppTheme2.Typography.titleMedium,
    val bodySmall : TextStyle = AppTheme2.Typography.titleSmall,
    val bodyExtraSmall : TextStyle = AppTheme2.Typography.labelMedium,
)
