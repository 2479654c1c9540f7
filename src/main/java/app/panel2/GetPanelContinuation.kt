/*
 * Runs one panel reload for WorkingPanelViewModel. It sets loading, calls setPanelStatus(false) on
 * the repository, publishes either the panel or the error, then clears loading.
 */
package app.panel2

import result.ApiResult

class GetPanelContinuation(
    private val viewModel: WorkingPanelViewModel
) {
    suspend fun invokeSuspend() {
        viewModel.loading.value = true

        when (val result = viewModel.panelRepository.setPanelStatus(false)) {
            is ApiResult.Success -> {
                viewModel.panel.value = result.value
            }
            is ApiResult.Failure -> {
                viewModel.error.value = result.value
            }
        }

        viewModel.loading.value = false
    }
}
