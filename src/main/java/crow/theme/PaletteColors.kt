/*
 * Raw color constants written as 0xAARRGGBB literals, all with alpha FF, so every color is fully
 * opaque. For example, navy 0xFF1A1919 is red 0x1A, green 0x19 and blue 0x19, which is near-black.
 * Nested objects group related ramps by shade.
 */
package crow.theme

import androidx.compose.ui.graphics.Color

object PaletteColors {
    val navy = Color(0xFF1A1919)
    val azure = Color(0xFF3F3C3C)
    val cobalt = Color(0xFF4D4A4A)
    val sapphire = Color(0xFF666363)
    val silver = Color(0xFFD6D4D4)
    val mist = Color(0xFFE3E1E1)
    val cloud = Color(0xFFF0EEEE)

    val snow = Color(0xFFF5F5F5)

    /**
     * Holds the same value as cloud but is a separate constant, so editing one leaves the other
     * unchanged.
     */
    val cloudAlt = Color(0xFFF0EEEE)

    object PrimaryShades {
        val shade900 = Color(0xFF66A8D8)
        val shade700 = Color(0xFF8CBEE2)
        val shade500 = Color(0xFFB2D3EB)
        val shade300 = Color(0xFFD9E9F5)
    }

    object SuccessShades {
        val shade700 = Color(0xFF3CA07A)
        val shade500 = Color(0xFF6DB89B)
        val shade300 = Color(0xFF9DCFBC)
        val shade200 = Color(0xFFCEE7DE)
    }

    object WarmShades {
        val warmest = Color(0xFFDB0812)
        val warmer = Color(0xFFE4464E)
        val warm = Color(0xFFED8388)
        val mild = Color(0xFFF6C1C4)
    }

    object AccentShades {
        val highlight = Color(0xFFA6A1A1)
        val accent = Color(0xFF807C7C)
    }

    object StatusShades {
        val shade900 = Color(0xFFF6A608)
        /**
         * Holds the same value as shade900 but is its own constant, so the two can be changed
         * independently.
         */
        val shade700 = Color(0xFFF6A608)
        val shade500 = Color(0xFFFAD283)
        val shade300 = Color(0xFFFDE9C1)
    }
}
