/*
 * Logs the user out in order: mark isProcessingLogout, wait for the session logout, publish
 * LoggedOut on the event flow, then clear the flag.
 */
package account.ui

import kotlinx.coroutines.flow.update
import com.selvozo.crow.account.presentation.ui.home.AccountEvent

class LogoutLoader(
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiState.update {
            it.copy(isProcessingLogout = true)
        }

        viewModel.accountSession.logout()
        // The event is published only after logout() returns, and before the processing flag is
        // cleared.
        viewModel.mutableEvents.value = AccountEvent.LoggedOut

        viewModel.uiState.update {
            it.copy(isProcessingLogout = false)
        }
    }
}
