/*
 * Launches EditNameCoroutine in the view model's scope for the current edit copy, passing its
 * personId. A user without a personId starts nothing, and the user is taken at call time, so later
 * edits do not reach the coroutine.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import permanent.detail.ui.EditNameCoroutine

/**
 * launches [EditNameCoroutine] for the edited user if it has a person id
 */
class SyncPersonAction(
    private val viewModel: PermanentUserDetailViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.editState.user.let {
            it.personId?.let { id ->
                viewModel.viewModelScope.launch(
                    block = EditNameCoroutine(
                        viewModel = viewModel,
                        personId = id,
                        user = it
                    )
                )
            }
        }
    }
}
