/*
 * Defines the ten fixed TextStyles that CrowTypography uses as defaults. All use the IconSet.icons
 * family and differ only in size, weight and line height. Line height is given in sp, so spacing
 * scales with the user's font size setting just as the text does.
 */
package crow.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object TypographyStyles {

    val heading1Style = TextStyle(
        fontSize = 32.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = IconSet.icons,
        lineHeight = 40.sp
    )

    val heading2Style = TextStyle(
        fontSize = 28.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = IconSet.icons,
        lineHeight = 32.sp
    )

    /**
     * Line height equals the 22sp font size, leaving no extra leading; heading4 shares the size
     * but uses Light weight and 28sp lines.
     */
    val heading3Style = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = IconSet.icons,
        lineHeight = 22.sp
    )

    val heading4Style = TextStyle(
        fontSize = 22.sp,
        fontWeight = FontWeight.Light,
        fontFamily = IconSet.icons,
        lineHeight = 28.sp
    )

    val heading5Style = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = IconSet.icons,
        lineHeight = 22.sp
    )

    /**
     * Shares the 14sp size of footnoteStyle; SemiBold weight and 20sp lines set it apart.
     */
    val heading6Style = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = IconSet.icons,
        lineHeight = 20.sp
    )

    val largeBodyStyle = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = IconSet.icons,
        lineHeight = 24.sp
    )

    /**
     * A 22sp line height against 16sp text gives a ratio of 1.375, the spacing of regular body
     * copy.
     */
    val bodyStyle = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = IconSet.icons,
        lineHeight = 22.sp
    )

    val footnoteStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = IconSet.icons,
        lineHeight = 18.sp
    )

    val extraSmallStyle = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = IconSet.icons,
        lineHeight = 16.sp
    )
}
