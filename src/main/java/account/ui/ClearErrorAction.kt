/*
 * Zero-argument callback that sets the error in the view model's uiState back to null.
 */
package account.ui

import kotlinx.coroutines.flow.update

class ClearErrorAction(
    private val viewModel: AccountViewModel
) : Function0<Unit> {

    override fun invoke() {
        viewModel.uiState.update {
            it.copy(error = null)
        }
    }
}
