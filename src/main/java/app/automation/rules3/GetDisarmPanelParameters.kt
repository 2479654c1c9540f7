/*
 * Fetches disarm parameters from the panel repository and, on success, emits a Disarm content on
 * pendingActionChannel; on failure it sets an AlertStateNone status instead.
 */
package app.automation.rules3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import result.ApiResult

private fun GetDisarmPanelParameters(viewModel: AutomationRulesViewModel, pendingActionContent: ChimePageContent) {
    viewModel.viewModelScope.launch {
        viewModel.uiState.update { state -> state.copy(isLoading = true) }

        when (val panelParameters = viewModel.panelRepository.getDisarmParameters()) {
            is ApiResult.Success -> panelParameters.data.apply {
                // Inside apply, panelId and panelCodeLength come from the returned parameter data.
                viewModel.pendingActionChannel.emit(
                    ChimeThemeContent.Disarm(
                        panelId = panelId,
                        codeLength = panelCodeLength,
                        pendingActionContent = pendingActionContent,
                    )
                )
            }
            is ApiResult.Failure -> viewModel.uiState.update { state ->
                state.copy(operationStatus = AutomationStatus.Selected(AlertState.AlertStateNone))
            }
        }.also { viewModel.uiState.update { state -> state.copy(isLoading = false) } }
    }
}
