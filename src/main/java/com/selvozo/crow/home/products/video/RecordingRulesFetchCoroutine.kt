/*
 * For each id that panelIds emits, sets the state to Loading, fetches the recording rules from the
 * service and replaces the state with Success or Error.
 */
package com.selvozo.crow.home.products.video

import kotlinx.coroutines.flow.Flow
import result.ApiResult
import sector.api.VideoRecordingService

suspend fun RecordingRulesFetchCoroutine(
    viewModel: VideoViewModel,
    panelIds: Flow<String> = viewModel.panelRepository.dataSource.panelsFlow,
) {
    panelIds.collect { recordingRules ->
        viewModel.mutableState.value = UiState.Loading
        // collect handles one emitted id at a time, so each fetch completes before the next id
        // starts.
        when (val resp = (viewModel.savedState.service as VideoRecordingService).getVideoRecordingRules(recordingRules)) {
            is ApiResult.Success -> viewModel.mutableState.value = UiState.Success(resp.value)
            is ApiResult.Failure -> viewModel.mutableState.value = UiState.Error(resp.error)
        }
    }
}
