/*
 * Deletes the current account with the given password, and raises the loading flag while the
 * request runs. The outcome is published as Success or Error through the view model's delete
 * event.
 */
package com.selvozo.tc.ui.account

import com.selvozo.data.dto.people.DeleteAccountRequestDto
import result.ApiResult

suspend fun AccountViewModel.deleteAccountCoroutine(password: String) {

    mutableLoading.value = true

    mutableDeleteResults.value = when (val result = accountRepository.peopleApi.deleteMyAccount(DeleteAccountRequestDto(password))) {

        is ApiResult.Success -> {
            // Logout finishes before Success is published, so observers get the result only after
            // logout returns.
            logoutUseCase.logout()

            AccountViewModel.DeleteState.Success
        }

        is ApiResult.Failure -> {
            val error = result.error

            AccountViewModel.DeleteState.Error
        }
    }

    mutableLoading.value = false
}
