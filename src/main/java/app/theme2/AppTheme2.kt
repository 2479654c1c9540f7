package app.theme2

import androidx.compose.ui.text.TextStyle

object AppTheme2 {

    /**
     * Nested object, so it initialises on first access, after AppTheme2 has built fontFamily.
     * Moving these styles into AppTheme2 above fontFamily would read it before assignment.
     */
    object Typography {
        /**
         * The only style whose lineHeight (48) is below its fontSize (50).
         */
        val displayLarge = TextStyle(
            fontSize = j6.b_2.t(50),
            lineHeight = j6.b_2.t(48),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.y,
            fontFamily = AppTheme2.fontFamily,
        )

        val displayMedium = TextStyle(
            fontSize = j6.b_2.t(32),
            lineHeight = j6.b_2.t(40),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.A,
            fontFamily = AppTheme2.fontFamily,
        )

        val displaySmall = TextStyle(
            fontSize = j6.b_2.t(28),
            lineHeight = j6.b_2.t(32),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.A,
            fontFamily = AppTheme2.fontFamily,
        )

        val headlineLarge = TextStyle(
            fontSize = j6.b_2.t(22),
            lineHeight = j6.b_2.t(28),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.A,
            fontFamily = AppTheme2.fontFamily,
        )

        val headlineMedium = TextStyle(
            fontSize = j6.b_2.t(18),
            lineHeight = j6.b_2.t(24),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.A,
            fontFamily = AppTheme2.fontFamily,
        )

        /**
         * letterSpacing is omitted, so it keeps TextStyle's unspecified default instead of the
         * explicit 0 used elsewhere.
         */
        val headlineSmall = TextStyle(
            fontSize = j6.b_2.t(16),
            lineHeight = j6.b_2.t(22),
            fontWeight = R0.B_2.A,
            fontFamily = AppTheme2.fontFamily,
        )

        val titleLarge = TextStyle(
            fontSize = j6.b_2.t(14),
            lineHeight = j6.b_2.t(20),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.A,
            fontFamily = AppTheme2.fontFamily,
        )

        /**
         * At 20, bodyLarge is larger than every title and every headline but headlineLarge, so
         * this order is not a size scale.
         */
        val bodyLarge = TextStyle(
            fontSize = j6.b_2.t(20),
            lineHeight = j6.b_2.t(24),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.y,
            fontFamily = AppTheme2.fontFamily,
        )

        val titleMedium = TextStyle(
            fontSize = j6.b_2.t(16),
            lineHeight = j6.b_2.t(22),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.y,
            fontFamily = AppTheme2.fontFamily,
        )

        val titleSmall = TextStyle(
            fontSize = j6.b_2.t(14),
            lineHeight = j6.b_2.t(20),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.y,
            fontFamily = AppTheme2.fontFamily,
        )

        val labelMedium = TextStyle(
            fontSize = j6.b_2.t(12),
            lineHeight = j6.b_2.t(16),
            letterSpacing = j6.b_2.t(0),
            fontWeight = R0.B_2.y,
            fontFamily = AppTheme2.fontFamily,
        )
    }

    /**
     * Fourteen entries in pairs. Each pair has consecutive resource ids, the same weight, and
     * third argument 0 then 1. The null-weight pair ends in 14/10 where the others end in 12/8.
     */
    val fontFamily: R0.s_2 = R0.s_2(
        Hf.I0_2.e(
            arrayOf<R0.m_2>(
                R0.v_2.a(2131230734, R0.B_2.w, 0, 12),
                R0.v_2.a(2131230735, R0.B_2.w, 1, 8),
                R0.v_2.a(2131230726, R0.B_2.x, 0, 12),
                R0.v_2.a(2131230727, R0.B_2.x, 1, 8),
                R0.v_2.a(
                    2131230730,
                    null,
                    0,
                    14,
                ),
                R0.v_2.a(
                    2131230731,
                    null,
                    1,
                    10,
                ),
                R0.v_2.a(2131230728, R0.B_2.z, 0, 12),
                R0.v_2.a(2131230729, R0.B_2.z, 1, 8),
                R0.v_2.a(2131230732, R0.B_2.A, 0, 12),
                R0.v_2.a(2131230733, R0.B_2.A, 1, 8),
                R0.v_2.a(2131230724, R0.B_2.B, 0, 12),
                R0.v_2.a(2131230725, R0.B_2.B, 1, 8),
                R0.v_2.a(2131230722, R0.B_2.C, 0, 12),
                R0.v_2.a(2131230723, R0.B_2.C, 1, 8),
            )
        )
    )
}
