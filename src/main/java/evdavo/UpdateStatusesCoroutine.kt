package evdavo

import kotlinx.coroutines.flow.update
import result.ApiResult

internal suspend fun EvdaVoViewModel.updateStatuses() {
    // All items are set checked before the request, and a failed request sets them back to false.
    setAllChecked(true)
    when (val panelResult = panelRepository.api.getEvdavo()) {
        is ApiResult.Success -> {
            uiState.update {
                it.copy(items = setupEvdaVoList(panelResult.data))
            }
        }
        is ApiResult.Failure -> {
            setAllChecked(false)
            settingsErrorChannel.emit(LoadState.FetchFailure)
        }
    }
}
