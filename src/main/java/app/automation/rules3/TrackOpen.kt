package app.automation.rules3

import app.dashboard.DashboardCategory
import domain.core.TrackMiniAppEventUseCase

/**
 * Reports that the automation rules mini app was opened; the view model's navigationUseCase keeps
 * the panel it found, so the leave event (trackEvent, on each pause) names the same panel.
 */
class TrackOpen(private val viewModel: AutomationRulesViewModel) {
    suspend operator fun invoke() =
        viewModel.navigationUseCase.trackOpen(TrackMiniAppEventUseCase.Params(DashboardCategory.AutomationRules))
}
