/*
 * Compose body that reads the current permanent user state and draws either the edit or the add
 * content for it.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import androidx.compose.runtime.Composer
import com.selvozo.crow.home.zenvelix.permanent.detail.model.State
import app.theme2.AppTheme

/**
 * Shows the add or edit content for the current permanent user state.
 */
internal class PermanentUserContentLambda(fragment: JupiterPermanentUserFragment) : (AppTheme, Composer, Int) -> Unit {
    val fragment: JupiterPermanentUserFragment
    /**
     * The scope, composer and changed arguments are not read here.
     */
    override operator fun invoke(scope: AppTheme, composer: Composer, changed: Int) {
        val detailData = fragment.getViewModel().userModel
        // The state is read each time the body runs, so a change of state switches the content. A
        // null state or any other State type matches neither branch, and nothing is drawn.
        detailData.permanentUserState.let { userState: State? ->
            when (userState) {
                is State.EditUserState -> fragment.editUserContent(userState)
                is State.AddUserState -> fragment.addUserContent(userState)
            }
        }
    }

    init {
        this.fragment = fragment
    }
}
