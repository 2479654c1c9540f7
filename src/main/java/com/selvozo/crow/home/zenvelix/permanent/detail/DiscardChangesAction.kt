/*
 * Clears the shown request error in both user copies through revertChanges, keeping every edited
 * field.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

/**
 * revert changes
 */
class DiscardChangesAction(private val viewModel: PermanentUserDetailViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.revertChanges()
    }
}
