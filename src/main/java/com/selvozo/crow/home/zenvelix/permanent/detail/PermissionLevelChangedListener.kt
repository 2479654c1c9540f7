/*
 * Passes a chosen permission level to applyEdits, which updates the edit copy and recomputes its
 * edited flag against the saved model.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermissionLevel

/**
 * permission level changed
 */
class PermissionLevelChangedListener(
    private val fragment: JupiterPermanentUserFragment
) : (PermissionLevel) -> Unit {

    override fun invoke(level: PermissionLevel) {
        fragment.viewModel.applyEdits(permissionLevel = level)
    }
}
