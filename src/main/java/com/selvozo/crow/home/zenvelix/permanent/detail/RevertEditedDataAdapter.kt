/*
 * Calls revertChanges on the view model when invoked, as RevertChangesAdapter does.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

internal class RevertEditedDataAdapter(private val viewModel: PermanentUserDetailViewModel) : () -> Unit {
    override fun invoke() { viewModel.revertChanges() }
}
