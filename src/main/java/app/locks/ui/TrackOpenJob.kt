/*
 * Records a locks-category mini app event by running the view model's statusRepository with
 * tracking Params.
 */
package app.locks.ui

import app.dashboard.DashboardCategory
import com.selvozo.crow.home.products.locks.LocksViewModel
import domain.core.TrackMiniAppEventUseCase

private suspend fun trackOpenJob(viewModel: LocksViewModel) {
    viewModel.statusRepository.execute(
        TrackMiniAppEventUseCase.Params(
            DashboardCategory.LocksCategory
        )
    )
}
