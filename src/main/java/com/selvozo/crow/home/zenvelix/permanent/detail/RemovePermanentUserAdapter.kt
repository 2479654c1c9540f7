/*
 * Receives the entered SMS code and launches RemoveUserCoroutine with it in the view model's
 * scope, which ties the removal to the view model's lifetime.
 */
package com.selvozo.crow.home.zenvelix.permanent.detail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import permanent.detail.ui.RemoveUserCoroutine

internal class RemovePermanentUserAdapter(
    private val viewModel: PermanentUserDetailViewModel
) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.viewModelScope.launch(block = RemoveUserCoroutine(viewModel, code))
    }
}
