/*
 * Callback that passes each received AppAccess to the fragment's view model through applyEdits,
 * usable wherever an (AppAccess) -> Unit is expected.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.home.zenvelix.permanent.detail.model.AppAccess

internal class AppAccessChangedHandler(
    private val fragment: JupiterPermanentUserFragment
) : (AppAccess) -> Unit {
    override fun invoke(appAccess: AppAccess) {
        fragment.viewModel.applyEdits(appAccess = appAccess)
    }
}
