package account.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.interactor.DeleteMyAccountUseCase
import app.account.interactor.GetAccountInformationDataUseCase
import app.dashboard.TrackingCallback
import app.ui3.SingleLiveEvent
import com.selvozo.crow.account.presentation.ui.home.AccountEvent
import domain.core.LogoutUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import reflection.cache.ReviewPromptingCache

class AccountViewModel(
    private val accountUseCase: GetAccountInformationDataUseCase,
    private val deleteAccountUseCase: DeleteMyAccountUseCase,
    private val accountSession: LogoutUseCase,
    private val trackingUtil: TrackingCallback,
    reviewPromptingCache: ReviewPromptingCache
) : ViewModel() {

    /**
     * One-shot result of an account operation, exposed as uiEvent.
     */
    private val _uiEvent = SingleLiveEvent<AccountOperationResult>()
    val uiEvent = _uiEvent

    private val _event = SingleLiveEvent<AccountEvent>()
    val event: SingleLiveEvent<AccountEvent> = _event

    init {
        // Created but never stored
        MutableLiveData<Any>()
    }

    /**
     * Starts from the AccountUiState defaults: no error, nothing loading, logging out or deleting.
     */
    private val _uiState = MutableStateFlow(AccountUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Init blocks and property initializers run in order, so _uiState exists before loadAccount is
     * launched here.
     */
    init {
        // Runs once for each created instance of this view model.
        reviewPromptingCache.promptGooglePlayReview()
        viewModelScope.launch { loadAccount() }
    }
}
