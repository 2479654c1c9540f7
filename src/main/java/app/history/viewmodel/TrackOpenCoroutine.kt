/*
 * Records that the history screen was opened.
 */
package app.history.viewmodel

import app.dashboard.DashboardCategory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import domain.core.TrackMiniAppEventUseCase

fun HistoryViewModel.trackOpen() {
    // Runs in viewModelScope, so the call returns right away and tracking is cancelled if the view
    // model is cleared.
    viewModelScope.launch {
        eventTracker.trackOpen(TrackMiniAppEventUseCase.Params(DashboardCategory.History))
    }
}
