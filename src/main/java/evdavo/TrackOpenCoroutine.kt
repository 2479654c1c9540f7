package evdavo

import app.dashboard.DashboardCategory
import domain.core.TrackMiniAppEventUseCase

internal suspend fun EvdaVoViewModel.trackOpen() {
    // Records an open event tagged with the EvdaVo dashboard category.
    TrackMiniAppEventUseCase.Params(DashboardCategory.Evdavo).also {
        settings.trackOpen(it)
    }
}
