package app.history.viewmodel

import analytics.AnalyticsScreen
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import tracking.EventTracker

/**
 * The tracking call is cancelled if the view model is cleared before it finishes.
 */
fun HistoryViewModel.trackOpen() {
    viewModelScope.launch {
        eventTracker.track(EventTracker.ScreenEvent(AnalyticsScreen.History))
    }
}
