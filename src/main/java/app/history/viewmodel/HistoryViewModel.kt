package app.history.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.raise.either
import com.selvozo.crow.history.data.network.HistoryNetworkDataSource
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.history.HistoryPagingSource
import panel.PanelState
import repository.PanelRepository
import tracking.EventTracker

class HistoryViewModel(
    panelRepository: PanelRepository,
    internal val networkDataSource: HistoryNetworkDataSource,
    internal val eventTracker: EventTracker
) : ViewModel() {

    /**
     * Holds the last source handed to the pager so panel changes can invalidate it; null until the
     * pager first asks for one.
     */
    internal var historyRepository: HistoryPagingSource? = null

    /**
     * Eagerly keeps the value current before anything collects, so a new paging source always
     * reads the latest panel id and state.
     */
    internal val panelFields: StateFlow<Pair<String?, PanelState>> =
        combine(
            panelRepository.dataSource.panelsFlow,
            panelRepository.dataSource.panelState
        ) { panelId, panelState -> panelId to (panelState ?: PanelState.Default) }
            .onEach { historyRepository?.invalidate() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null to PanelState.Default)

    /**
     * Failed results never compare equal, so each error emission also triggers a reload.
     */
    init {
        // Reload the history when the panel status changes, ignoring the first value
        panelRepository.dataSource.panelStatusFlow
            .distinctUntilChanged(::panelStatusEquals)
            .drop(1)
            .onEach { historyRepository?.invalidate() }
            .launchIn(viewModelScope)
    }

    // Two results count as equal only when both succeeded with the same status and annex status
    private fun panelStatusEquals(
        old: Either<ApiError, PanelStatus>,
        new: Either<ApiError, PanelStatus>
    ): Boolean =
        either { old.bind() to new.bind() }.fold(
            ifLeft = { false },
            ifRight = { (oldStatus, newStatus) ->
                oldStatus.status == newStatus.status && oldStatus.annexStatus == newStatus.annexStatus
            }
        )
}
