/*
 * Wraps the view model's cancelEditing call as a no-argument callback.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

internal class CancelEditingAdapter(private val viewModel: PermanentUserDetailViewModel) : () -> Unit {
    override fun invoke() { viewModel.cancelEditing() }
}
