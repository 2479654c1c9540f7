/*
 * Groups the ten text styles that screens read through LocalCrowTypography, each defaulting to the
 * matching TypographyStyles value; as a data class, copy(body = ...) overrides one style and keeps
 * the rest.
 */
package crow.theme

import androidx.compose.ui.text.TextStyle

data class CrowTypography(
    val heading1: TextStyle = TypographyStyles.heading1Style,
    val heading2: TextStyle = TypographyStyles.heading2Style,
    val heading3: TextStyle = TypographyStyles.heading3Style,
    val heading4: TextStyle = TypographyStyles.heading4Style,
    val heading5: TextStyle = TypographyStyles.heading5Style,
    val heading6: TextStyle = TypographyStyles.heading6Style,
    val largeBody: TextStyle = TypographyStyles.largeBodyStyle,
    val body: TextStyle = TypographyStyles.bodyStyle,
    val footnote: TextStyle = TypographyStyles.footnoteStyle,
    val extraSmall: TextStyle = TypographyStyles.extraSmallStyle
)
