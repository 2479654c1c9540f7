package app.theme2

import X.q1_2

object ThemeHolder {

    /**
     * The lambda builds a fresh AppTypography(0), never defaultInstance, so identity checks
     * between them fail.
     */
    val instanceHolder: q1_2<AppTypography> =
        q1_2 { AppTypography(0) }

    val defaultInstance: AppTypography = AppTypography(0)
}
