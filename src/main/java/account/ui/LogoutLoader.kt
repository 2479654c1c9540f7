package account.ui

import kotlinx.coroutines.flow.update
import domain.core.LogoutUseCase

class LogoutLoader(
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(isProcessingLogout = true)
        }

        LogoutUseCase.logout(viewModel.accountSession)
        // LoggedOut is queued only after logout returns, and before the processing flag clears.
        viewModel.mutableEvents.pending(AccountEvent.LoggedOut)

        viewModel.uiState.update {
            it.copy(isProcessingLogout = false)
        }
    }
}
