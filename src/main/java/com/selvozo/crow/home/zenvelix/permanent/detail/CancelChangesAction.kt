/*
 * Discards unsaved edits and returns to the overview through the view model's cancelEditing.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

/**
 * cancel changes (any state)
 */
class CancelChangesAction(private val viewModel: PermanentUserDetailViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.cancelEditing()
    }
}
