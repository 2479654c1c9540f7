/*
 * Wraps the view model's revertChanges call as a no-argument callback.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

internal class RevertChangesAdapter(private val viewModel: PermanentUserDetailViewModel) : () -> Unit {
    override fun invoke() { viewModel.revertChanges() }
}
