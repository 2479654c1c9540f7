/*
 * Keeps the account screen's state in a StateFlow and one-shot results in SingleLiveEvent streams,
 * and hands each user action to a helper object built with this view model. Loading, logout and
 * deletion run in viewModelScope, so they are cancelled when the view model is cleared.
 */
package account.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.interactor.DeleteMyAccountUseCase
import app.account.interactor.GetAccountInformationDataUseCase
import app.dashboard.TrackingCallback
import app.ui3.SingleLiveEvent
import com.selvozo.crow.account.presentation.ui.home.AccountEvent
import com.selvozo.crow.account.presentation.ui.home.deleteMyAccount
import domain.core.LogoutUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import reflection.cache.ReviewPromptingCache

class AccountViewModel(
    val accountUseCase: GetAccountInformationDataUseCase,
    val deleteAccountUseCase: DeleteMyAccountUseCase,
    val accountSession: LogoutUseCase,
    private val trackingUtil: TrackingCallback,
    reviewPromptingCache: ReviewPromptingCache
) : ViewModel() {

    private val _uiEvent = SingleLiveEvent<AccountOperationResult>()
    val uiEvent = _uiEvent

    val mutableEvents = SingleLiveEvent<AccountEvent>()
    val events: LiveData<AccountEvent> = mutableEvents

    init {
        // Created but never stored
        MutableLiveData<Any>()
    }

    val uiState = MutableStateFlow(AccountUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Kotlin runs init blocks and property initializers top to bottom, so this block must stay
     * below uiState for the loading it starts to find the state already created.
     */
    init {
        reviewPromptingCache.promptGooglePlayReview()
        loadAccount()
    }

    fun loadAccount() = viewModelScope.launch { AccountInformationLoader(this@AccountViewModel)() }

    /**
     * Unlike the other actions, this runs synchronously on the caller's thread, with no coroutine.
     */
    fun onErrorShown() = ClearErrorAction(this)()

    fun logout() = viewModelScope.launch { LogoutLoader(this@AccountViewModel)() }

    /** The deletion is confirmed with the SMS code that the SMS code dialog handed back. */
    fun onDeleteMyAccountConfirmed(smsCode: String) = viewModelScope.launch { deleteMyAccount(smsCode) }
}
