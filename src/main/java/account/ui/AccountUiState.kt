package account.ui

import com.selvozo.crow.account.presentation.model.AccountModel

/**
 * Hold single state for UI
 */
data class AccountUiState(
    val accountData: AccountModel = AccountModel(),
    val error: AccountError? = null,
    val isLoading: Boolean = false,
    val isProcessingLogout: Boolean = false,
    val isDeletingAccount: Boolean = false,
)
