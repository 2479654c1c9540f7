/*
 * Confirm callback that sends the user being edited to the key tag color list after a delay,
 * passing their person id and full name.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullName
import app.ui3.FragmentUtils
import permanent.detail.ui.NavigateToKeyTagsColorListAction

internal class ConfirmUserLambda(fragment: JupiterPermanentUserFragment) : (Boolean) -> Unit {
    val fragment: JupiterPermanentUserFragment
    /**
     * The Boolean argument is ignored.
     */
    override operator fun invoke(it: Boolean) {
        // Without a person id, for example a user not yet saved, the callback returns and nothing
        // happens.
        val personId: String = fragment.viewModel.editState.user.personId ?: return
        val fullName = fragment.viewModel.editState.user.fullName()
        with(FragmentUtils) { fragment.navigateDelayed(NavigateToKeyTagsColorListAction(personId, fullName)) }
    }

    init {
        this.fragment = fragment
    }
}
