/*
 * Acts as a one-argument lambda in two roles picked by kind. For kind 0 it receives a list scope
 * and adds a header item, one item per user that carries the click callback, and a footer item.
 * For kind 1 it receives a number, builds an e1_2 update from it and the sheet state, starts that
 * update on the stored scope through Hf.e_2.c, and attaches a SheetCompletionLambda that holds the
 * sheet state and the done callback. The two shared fields hold differently typed values per kind
 * and are cast back inside the matching branch.
 */
package app.cameras.refresh

import androidx.compose.material3.e1_2
import androidx.compose.material3.z2_2
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import app.theme2.AppTheme
import sheets.SheetCompletionLambda

/**
 * Kind 0 builds the permanent users list, kind 1 launches the sheet state update.
 */
class LazyListOrSheetLambda : ve.m_2, ue.l_2 {
    @JvmField
    val kind: Int

    @JvmField
    val stateOrScope: Any?

    @JvmField
    val themeOrSheetState: Any?

    @JvmField
    val callback: he.e_2

    constructor(scope: Mf.c_2, sheetState: z2_2, onDone: ue.a_2) : super(1) {
        this.kind = 1
        this.stateOrScope = scope
        this.themeOrSheetState = sheetState
        this.callback = onDone
    }

    constructor(state: PermanentUsersUiState, theme: AppTheme, onUserClick: ue.l_2) : super(1) {
        this.kind = 0
        this.stateOrScope = state
        this.themeOrSheetState = theme
        this.callback = onUserClick as ve.m_2
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyListScope = p1 as G.B_2
                val theme = this.themeOrSheetState as AppTheme
                val state = this.stateOrScope as PermanentUsersUiState
                val header = PermanentUsersHeaderLambda(theme, state)
                G.B_2.f(lazyListScope, null, f0.a_2(1697314881, header, true), 3)
                val users: List<PermanentUserDetailModel> = state.users
                val size = users.size
                val contentType = MergedFunction1Lambda(users, 0)
                val itemContent = PermanentUserItemLambda(users, this.callback as ue.l_2)
                // The item count is read once from state.users, so items are indexed 0 to size -
                // 1. MergedFunction1Lambda (kind 0) and PermanentUserItemLambda both read that
                // same list by this index.
                lazyListScope.g(size, null, contentType, f0.a_2(-1091073711, itemContent, true))
                G.B_2.f(lazyListScope, null, PermanentUsersComposableSingletons.footerItem, 3)
                return Unit
            }

            else -> {
                val value = (p1 as Number).toFloat()
                val sheetState = this.themeOrSheetState as z2_2
                val update = e1_2(sheetState, value, null)
                Hf.e_2.c(this.stateOrScope as Mf.c_2, null, null, update, 3)
                    .c0(SheetCompletionLambda(1, sheetState, this.callback as ue.a_2))
                return Unit
            }
        }
    }
}
