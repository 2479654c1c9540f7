/*
 * Passes each edited UserName to the fragment's view model through applyEdits.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName

internal class UserNameLambda(fragment: JupiterPermanentUserFragment) : (UserName) -> Unit {
    val fragment: JupiterPermanentUserFragment
    /**
     * The view model is read from the fragment on every call.
     */
    override operator fun invoke(it: UserName) {
        fragment.viewModel.applyEdits(it)
    }

    init {
        this.fragment = fragment
    }
}
