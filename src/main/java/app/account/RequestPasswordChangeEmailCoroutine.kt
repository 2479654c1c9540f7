/*
 * Sends the password-change email through the view model's repository. It publishes Loading first,
 * then maps the ApiResult to Success or to Error with the failure's error.
 */
package app.account

import result.ApiResult

internal suspend fun requestPasswordChangeEmail(viewModel: AccountChangePasswordViewModel) {
    viewModel.state.value = AccountPasswordChangeState.Loading

    val newState = when (val result = viewModel.repository.sendPasswordChangeEmail()) {
        is ApiResult.Failure -> AccountPasswordChangeState.Error(result.error)
        is ApiResult.Success -> AccountPasswordChangeState.Success
    }

    viewModel.state.value = newState
}
