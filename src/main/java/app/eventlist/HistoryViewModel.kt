/*
 * Keeps the event history in step with panel status: each status from the legacy repository's
 * stream triggers a history fetch from PanelService. Successful fetches replace events, failures
 * go to the one-shot error, and loading is true while a fetch runs. Because panelStatus starts
 * eagerly with a default PanelStatus, the first fetch starts as soon as the view model is built.
 */
package app.eventlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.legacy.panel.LegacyPanelRepository
import app.repository.PanelService
import result.ApiResult
import app.ui3.SingleLiveEvent
import com.selvozo.models.Event
import com.selvozo.models.PanelStatus
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Reloads data anytime the panel status changes.
 */
class HistoryViewModel(
    private val panelRepository: PanelService,
    legacyPanelRepository: LegacyPanelRepository,
) : ViewModel() {

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableEvents = MutableLiveData<List<Event>?>()
    /** Events received from API. */
    val events: LiveData<List<Event>?> = mutableEvents

    private val mutableError = SingleLiveEvent<ApiError>()
    val error: SingleLiveEvent<ApiError> = mutableError

    /** Panel status updates. */
    val panelStatus: StateFlow<PanelStatus> =
        legacyPanelRepository.api.panelStatus.mapNotNull { it.getOrNull() }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PanelStatus(),
        )

    init {
        viewModelScope.launch {
            // Set initial events and reload each time panel status changes.
            panelStatus.collect {
                // events stays null until the first success, so the first fetch runs at once.
                // Later status changes wait 5000 ms first, and since a StateFlow drops values the
                // collector has not yet taken, only the latest status seen after the wait triggers
                // a fetch.
                if (events.value != null) {
                    // Wait before reloading once events are already loaded.
                    delay(5000L)
                }

                // Runs in its own coroutine so the collector can go back to waiting for the next
                // status while this fetch runs.
                viewModelScope.launch {
                    mutableLoading.value = true

                    // On failure the previous events are kept and only the error is set.
                    when (val result = panelRepository.fetchHistory()) {
                        is ApiResult.Success -> mutableEvents.value = result.value
                        is ApiResult.Failure -> mutableError.value = result.error
                    }

                    mutableLoading.value = false
                }
            }
        }
    }


}
