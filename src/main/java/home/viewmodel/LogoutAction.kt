/*
 * Logs out with the property repository, then reports success on the view model's errors channel.
 */
package home.viewmodel

import account.ui.AccountOperationResult
import domain.core.LogoutUseCase

class LogoutAction(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {

        viewModel.apply {
            LogoutUseCase.logout(propertyRepository)
            errorsChannel.pending(AccountOperationResult.Success)
        }
    }
}
