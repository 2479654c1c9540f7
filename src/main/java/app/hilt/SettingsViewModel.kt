/*
 * Exposes the settings screen state by casting each panel that LayoutNodeSet emits to
 * SettingsModel. It requests a store review prompt when the ViewModel is created and sends an open
 * event for the Settings category when asked.
 */
package app.hilt

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard.DashboardCategory
import app.panel.LayoutNodeSet
import app.tracking.PanelEventTracker
import com.selvozo.crow.settings.model.SettingsModel
import domain.core.TrackMiniAppEventUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import reflection.cache.ReviewPromptingCache

class SettingsViewModel(
    panels: LayoutNodeSet,
    reviewPrompting: ReviewPromptingCache,
    val analytics: PanelEventTracker,
    val trackUseCase: TrackMiniAppEventUseCase,
) : ViewModel() {
    /**
     * The settings of the current panel, as the settings screens collect them.
     */
    val settingsState = panels.observePanel().map { it as SettingsModel }

    init {
        // This runs once per ViewModel instance, so the prompt is requested on creation rather
        // than each time the screen is shown.
        reviewPrompting.promptGooglePlayReview()
    }

    /**
     * Track screen open for analytics
     */
    fun trackOpen() {
        // Launching in viewModelScope cancels the tracking call if the ViewModel is cleared first.
        viewModelScope.launch {
            trackUseCase.trackOpen(TrackMiniAppEventUseCase.Params(DashboardCategory.Settings))
        }
    }
}
