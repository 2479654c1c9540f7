/*
 * Declares the font family that Material uses by default and that every TypographyStyles style
 * uses. It covers seven weights from Thin to Black, each with an upright and an italic file,
 * fourteen entries in all. Compose resolves a requested weight and style to the closest entry.
 */
package crow.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

object IconSet {
    // Font resources, an upright and an italic file per weight
    val icons = FontFamily(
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
        Font(2131230723, FontWeight.Black, FontStyle.Italic)
    )
}
