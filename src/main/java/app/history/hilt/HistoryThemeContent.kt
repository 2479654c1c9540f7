package app.history.hilt

import app.designsystem.Surface
import app.theme2.AppTheme
import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment

class HistoryThemeContent(
    val fragment: CrowHistoryFragment
) : ve.m_2(3), ue.q_2<AppTheme, X.l_2, Int, Unit> {
    /**
     * theme is never read. Skipping follows the same 0x51 test as HistoryPageContent; otherwise a
     * Surface wraps kind-0 HistoryBlock content for this fragment.
     */
    override fun f(theme: AppTheme, value: X.l_2, changed: Int) {
        if ((changed and 0x51) == 16 && value.t()) {
            value.v()
        } else {
            Surface(
                null,
                0L,
                f0.b_2.c(
                    -402351805, value, HistoryBlock(
                        fragment, 0
                    )
                ),
                value,
                384,
                3
            )
        }
    }
}
