/*
 * Draws the header item of the users list. A title formatted with the current user count and a
 * fixed subtitle are passed to SectionHeaderKt.SectionHeader, with the base modifier padded by
 * f_2.j.
 */
package app.cameras.refresh

import components.SectionHeaderKt
import app.theme2.AppTheme

/**
 * Header item of the permanent users list.
 */
class PermanentUsersHeaderLambda : ve.m_2, ue.q_2 {
    @JvmField
    val theme: AppTheme

    @JvmField
    val state: PermanentUsersUiState

    constructor(theme: AppTheme, state: PermanentUsersUiState) : super(3) {
        this.theme = theme
        this.state = state
    }

    override fun f(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as G.d_2
        val composer = p2 as X.l_2
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && composer.t()) {
            composer.v()
        } else {
            // The count is read from state.users each time the header is drawn, so three users
            // give a format argument of 3 and an empty list gives 0.
            val formatArgs = arrayOf<Any?>(state.users.size)
            val title = theme.formattedStringResource(2131952976, formatArgs, composer, 64)
            val subtitle = AppTheme.stringResource(2131952978, composer, 0)
            SectionHeaderKt.SectionHeader(
                title,
                androidx.compose.foundation.layout.f_2.j(androidx.compose.ui.d_2.a_2.s, 0.0f, 0.0f, 0.0f, 8.0f, 7),
                null,
                null,
                0L,
                subtitle,
                null,
                composer,
                48,
                92
            )
        }
        return Unit
    }
}
