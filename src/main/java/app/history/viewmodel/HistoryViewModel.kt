/*
 * Keeps the current panel id and status and holds the history paging source that is in use. When
 * the panel values or the panel status change, it invalidates that source so paging loads the
 * history again. createHistoryPagingSource reads panelFields.value and stores the new source in
 * historyRepository, so only the newest source is invalidated.
 */
package app.history.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvozo.crow.history.data.network.HistoryNetworkDataSource
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import result.ApiResult
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.history.HistoryPagingSource
import app.datetime.PanelStatus2
import app.repository.PanelService
import domain.core.TrackMiniAppEventUseCase

class HistoryViewModel(
    panelRepository: PanelService,
    internal val networkDataSource: HistoryNetworkDataSource,
    internal val eventTracker: TrackMiniAppEventUseCase
) : ViewModel() {

    /**
     * Stays null until a paging source is created, and any invalidation before that does nothing.
     */
    internal var historyRepository: HistoryPagingSource? = null

    /**
     * Eager sharing starts collecting right away, so the value is current when a source is built;
     * a null status becomes PanelStatus2.Default.
     */
    internal val panelFields: StateFlow<Pair<String?, PanelStatus2>> =
        combine(
            panelRepository.dataSource.panelsFlow,
            panelRepository.dataSource.status
        ) { panelId, panelState -> panelId to (panelState ?: PanelStatus2.Default) }
            .onEach { historyRepository?.invalidate() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null to PanelStatus2.Default)

    init {
        // Reload the history when the panel status changes, ignoring the first value
        panelRepository.dataSource.panelStatus
            .distinctUntilChanged(::panelStatusEquals)
            .drop(1)
            .onEach { historyRepository?.invalidate() }
            .launchIn(viewModelScope)
    }

    // Two results count as equal only when both succeeded with the same status and annex status
    private fun panelStatusEquals(
        old: ApiResult<ApiError, PanelStatus>,
        new: ApiResult<ApiError, PanelStatus>
    ): Boolean {
        // A failed result never counts as equal. An error after a success, or two errors in a row,
        // each pass through as a change and reload the history.
        val oldStatus = old.getOrNull() ?: return false
        val newStatus = new.getOrNull() ?: return false
        return oldStatus.status == newStatus.status && oldStatus.annexStatus == newStatus.annexStatus
    }
}
