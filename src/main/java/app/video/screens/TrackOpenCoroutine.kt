/*
 * Suspends while the view model's session manager records an open for the Video dashboard
 * category.
 */
package app.video.screens

import app.dashboard.DashboardCategory
import com.selvozo.crow.home.products.video.VideoViewModel
import domain.core.TrackMiniAppEventUseCase

internal class TrackOpenCoroutine(val viewModel: VideoViewModel) {
    suspend fun run() {
        viewModel.sessionManager.trackOpen(TrackMiniAppEventUseCase.Params(DashboardCategory.Video))
    }
}
