/*
 * Holds the account screen's state: a loading flag, starting false, and a one-shot event carrying
 * the delete outcome. Extension functions write these fields, and observers read them through the
 * loading and deleteResults aliases.
 */
package com.selvozo.tc.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui3.SingleLiveEvent
import app.repository.PeopleRepository
import domain.core.LogoutUseCase

final class AccountViewModel(

    val logoutUseCase: LogoutUseCase,
    val accountRepository: PeopleRepository

): ViewModel() {

    sealed class DeleteState {
        data object Success : DeleteState()
        data object Error : DeleteState()
    }

    val mutableLoading = MutableLiveData(false)
    val loading = mutableLoading as LiveData<Boolean>

    /**
     * The event carries a single delete outcome, either Success or Error.
     */
    val mutableDeleteResults = SingleLiveEvent<DeleteState>()
    val deleteResults = mutableDeleteResults as SingleLiveEvent<DeleteState>
}
