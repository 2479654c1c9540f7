package com.selvozo.crow.account.presentation.ui.home

import account.ui.AccountViewModel
import app.account.interactor.deleteMyAccount
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import result.ApiResult

/*
* Deletes the account, logs out on success and publishes the outcome as an event.
* The deleting flag of the UI state is set while the request runs.
* */
internal suspend fun AccountViewModel.deleteMyAccount(token: String) {
    // The flag is set before the request starts and cleared only after the event is queued, on
    // both outcomes.
    uiState.update { it.copy(isDeletingAccount = true) }
    // Only the request runs on the use case's dispatcher; the state updates stay on the caller's
    // context.
    val result = withContext(deleteAccountUseCase.dispatcher) {
        deleteAccountUseCase.deleteMyAccount(token)
    }
    val event = when (result) {
        is ApiResult.Success -> {
            // The session is logged out before DeleteSuccess is published, so the success screen
            // is reached without a session.
            accountSession.logout()
            AccountEvent.DeleteSuccess
        }
        is ApiResult.Failure -> {
            val error = result.error
            AccountEvent.DeleteFailure
        }
    }
    mutableEvents.value = event
    uiState.update { it.copy(isDeletingAccount = false) }
}
