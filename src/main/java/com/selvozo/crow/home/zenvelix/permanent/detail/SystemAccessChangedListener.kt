/*
 * Passes changed system access to applyEdits, which can clear the PIN and demote an administrator
 * who loses panel access.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess

/**
 * system access changed
 */
class SystemAccessChangedListener(
    private val fragment: JupiterPermanentUserFragment
) : (SystemAccess) -> Unit {

    override fun invoke(access: SystemAccess) {
        fragment.viewModel.applyEdits(systemAccess = access)
    }
}
