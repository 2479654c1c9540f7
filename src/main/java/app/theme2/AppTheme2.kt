/*
 * Holds one font family and eleven text styles built on it. The family lists seven weights from
 * Thin to Black, each upright and italic, and Compose picks the entry whose weight and style match
 * a TextStyle; headlineLarge (SemiBold, upright), for example, resolves to the SemiBold upright
 * font. The styles here use only the Normal and SemiBold weights and no italic.
 */
package app.theme2

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object AppTheme2 {

    /**
     * Each style reads AppTheme2.fontFamily when Typography is first touched. That read
     * initializes AppTheme2, and AppTheme2's own setup never refers back to Typography, so the two
     * objects load without a cycle.
     */
    object Typography {
        /**
         * This is the only style whose lineHeight (48.sp) is under its fontSize (50.sp), and the
         * only display style at Normal weight.
         */
        val displayLarge = TextStyle(
            fontSize = 50.sp,
            lineHeight = 48.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTheme2.fontFamily,
        )

        val displayMedium = TextStyle(
            fontSize = 32.sp,
            lineHeight = 40.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme2.fontFamily,
        )

        val displaySmall = TextStyle(
            fontSize = 28.sp,
            lineHeight = 32.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme2.fontFamily,
        )

        val headlineLarge = TextStyle(
            fontSize = 22.sp,
            lineHeight = 28.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme2.fontFamily,
        )

        val headlineMedium = TextStyle(
            fontSize = 18.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme2.fontFamily,
        )

        /**
         * With no letterSpacing here, it stays TextStyle's default TextUnit.Unspecified rather
         * than 0.sp, so merging this style onto another keeps that other style's spacing.
         */
        val headlineSmall = TextStyle(
            fontSize = 16.sp,
            lineHeight = 22.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme2.fontFamily,
        )

        val titleLarge = TextStyle(
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppTheme2.fontFamily,
        )

        /**
         * It is declared among the title styles but is larger than all of them: 20.sp against
         * titleLarge's 14.sp, and above headlineMedium's 18.sp.
         */
        val bodyLarge = TextStyle(
            fontSize = 20.sp,
            lineHeight = 24.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTheme2.fontFamily,
        )

        /**
         * It has the same 16.sp size and 22.sp line height as headlineSmall. Only the weight
         * differs (Normal here, SemiBold there), and only this one sets letterSpacing.
         */
        val titleMedium = TextStyle(
            fontSize = 16.sp,
            lineHeight = 22.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTheme2.fontFamily,
        )

        /**
         * Pairs with titleLarge at 14.sp/20.sp, at Normal rather than SemiBold.
         */
        val titleSmall = TextStyle(
            fontSize = 14.sp,
            lineHeight = 20.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTheme2.fontFamily,
        )

        /**
         * The smallest style, at 12.sp with a 16.sp line height.
         */
        val labelMedium = TextStyle(
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppTheme2.fontFamily,
        )
    }

    /**
     * Fourteen entries in pairs. Each pair has consecutive resource ids, the same weight, and
     * is upright then italic. The pair without a weight takes the default, FontWeight.Normal.
     */
    val fontFamily: FontFamily = FontFamily(
        listOf(*
            arrayOf<Font>(
                Font(2131230734, FontWeight.Thin),
                Font(2131230735, FontWeight.Thin, FontStyle.Italic),
                Font(2131230726, FontWeight.Light),
                Font(2131230727, FontWeight.Light, FontStyle.Italic),
                Font(2131230730),
                Font(2131230731, style = FontStyle.Italic),
                Font(2131230728, FontWeight.Medium),
                Font(2131230729, FontWeight.Medium, FontStyle.Italic),
                Font(2131230732, FontWeight.SemiBold),
                Font(2131230733, FontWeight.SemiBold, FontStyle.Italic),
                Font(2131230724, FontWeight.Bold),
                Font(2131230725, FontWeight.Bold, FontStyle.Italic),
                Font(2131230722, FontWeight.Black),
                Font(2131230723, FontWeight.Black, FontStyle.Italic),
            )
        )
    )
}
