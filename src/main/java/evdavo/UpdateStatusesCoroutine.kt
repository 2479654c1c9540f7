/*
 * Refreshes plug statuses by marking every plug loading and fetching statuses. It then replaces
 * the item list or reports FetchFailure.
 */
package evdavo

import kotlinx.coroutines.flow.update
import result.ApiResult

internal suspend fun EvdaVoViewModel.updateStatuses() {
    setAllPlugsLoadingState(true)
    when (val panelResult = panelRepository.dataSource.getSmartPlugStatus()) {
        is ApiResult.Success -> {
            val items = fetchPlugs(panelResult.value)
            _uiState.update {
                it.copy(items = items)
            }
        }
        is ApiResult.Failure -> {
            // A failure leaves the item list unchanged, so loading is switched off here before the
            // error is emitted.
            setAllPlugsLoadingState(false)
            _settingsErrorFlow.emit(LoadState.FetchFailure)
        }
    }
}
